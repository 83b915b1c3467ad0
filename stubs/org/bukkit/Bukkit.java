// Minecraft server stand-in.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

  static Server server;

  public static Server getServer() {
    return server;
  }

  public static BukkitScheduler getScheduler() {
    return server.scheduler;
  }

  public static CommandSender getConsoleSender() {
    return server.console;
  }
}
