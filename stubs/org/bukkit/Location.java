// Minecraft server stand-in.
package org.bukkit;

import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

public class Location {

  private final CraftWorld world;
  private double x, y, z;

  public Location(CraftWorld world, double x, double y, double z) {
    this.world = world;
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public CraftWorld getWorld() {
    return world;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getZ() {
    return z;
  }

  public Location add(double x, double y, double z) {
    this.x += x;
    this.y += y;
    this.z += z;
    return this;
  }

  @Override
  public Location clone() {
    return new Location(world, x, y, z);
  }

  /**
   * This prints coordinates only, while Bukkit's text also gives the world, pitch and yaw.
   */
  @Override
  public String toString() {
    return x + "," + y + "," + z;
  }
}
