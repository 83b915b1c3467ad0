// Minecraft server stand-in.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Skull extends Block {

  private final String owner;

  public Skull(String owner, Location location) {
    super(Material.SKULL, location);
    this.owner = owner;
  }

  public String getOwner() {
    return owner;
  }
}
