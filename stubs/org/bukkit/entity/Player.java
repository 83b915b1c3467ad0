// Minecraft server stand-in.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

public class Player extends Entity implements CommandSender {

  private final String name;
  public boolean op;

  public Player(String name, Location location) {
    this.name = name;
    this.location = location;
  }

  @Override
  public String getName() {
    return name;
  }

  public UUID getUniqueId() {
    return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
  }

  public boolean isOp() {
    return op;
  }

  // Nobody sets permissions here: each stands at its default, operators only.
  public boolean hasPermission(String permission) {
    return op;
  }

  public CraftWorld getWorld() {
    return location.getWorld();
  }

  /**
   * The body is empty because this player has no inventory.
   */
  public void updateInventory() {
  }

  @Override
  public void sendMessage(String message) {
    Bukkit.getServer().log("[" + name + "] " + message);
  }
}
