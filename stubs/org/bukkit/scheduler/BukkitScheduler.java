// Minecraft server stand-in.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

  private final List<Runnable> tasks = new ArrayList<Runnable>();
  private final List<Long> dueTicks = new ArrayList<Long>();
  private long tick;

  /**
   * This ignores the plugin and returns no BukkitTask, unlike Bukkit.
   */
  public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
    tasks.add(task);
    dueTicks.add(tick + delay);
  }

  public void tick() {
    tick++;
    for (int i = 0; i < tasks.size(); i++) {
      if (dueTicks.get(i) <= tick) {
        dueTicks.remove(i);
        Bukkit.getServer().run(Executors.callable(tasks.remove(i--)));
      }
    }
  }
}
