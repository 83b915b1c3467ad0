// Minecraft server stand-in.
package org.bukkit.entity;

public class ArmorStand extends Entity {

  public boolean small, visible = true;

  public void setSmall(boolean small) {
    this.small = small;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  /**
   * Gravity and the base plate are ignored here.
   */
  public void setGravity(boolean gravity) {
  }

  public void setBasePlate(boolean basePlate) {
  }
}
