// Minecraft server stand-in.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework extends Entity {

  private FireworkMeta meta = new FireworkMeta();

  public FireworkMeta getFireworkMeta() {
    return meta;
  }

  public void setFireworkMeta(FireworkMeta meta) {
    this.meta = meta;
  }

  public void detonate() {
    // Only logs and removes the entity; no explosion happens.
    Bukkit.getServer().log(this + " detonated " + meta);
    remove();
  }
}
