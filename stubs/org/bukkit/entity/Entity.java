// Minecraft server stand-in.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

public class Entity {

  private static int count;
  private final int id = ++count;
  public Location location;
  public String customName;
  public boolean customNameVisible;

  public Location getLocation() {
    return location.clone();
  }

  public void setCustomName(String name) {
    customName = name;
    Bukkit.getServer().log(this + " named " + name);
  }

  public void setCustomNameVisible(boolean visible) {
    customNameVisible = visible;
  }

  /**
   * Velocity and metadata are ignored here, unlike in Bukkit.
   */
  public void setVelocity(Vector velocity) {
  }

  public void setMetadata(String key, FixedMetadataValue value) {
  }

  public void remove() {
    location.getWorld().entities.remove(this);
    Bukkit.getServer().log("removed " + this);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "#" + id;
  }
}
