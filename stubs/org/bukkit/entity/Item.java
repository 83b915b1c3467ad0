// Minecraft server stand-in.
package org.bukkit.entity;

import net.minecraft.server.v1_8_R3.EntityItem;

public class Item extends Entity {

  public final EntityItem handle;

  public Item(EntityItem handle) {
    this.handle = handle;
  }

  public void setPickupDelay(int delay) {
    handle.pickupDelay = delay;
  }

  @Override
  public String toString() {
    return super.toString() + " (" + handle.stack + ", pickup delay " + handle.pickupDelay + ")";
  }
}
