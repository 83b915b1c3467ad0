/*
 * Records which gift heads a player has opened, in a YAML file per player under the plugin's
 * PlayersData folder, named by the player's UUID. Each call reloads the file from disk, so a gift
 * written by addGift is seen by the next hasGift.
 */
package de.Fenlerel.Jan2k17;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Configuration {

  public static boolean hasGift(Player player, String gift) {
    File file = new File(Main.instance.getDataFolder() + "/PlayersData", player.getUniqueId().toString() + ".data");
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    // A missing key counts as not opened. This covers both a gift never opened and a player with
    // no file yet.
    return cfg.get("Christmas-Gifts." + gift) != null ? cfg.getBoolean("Christmas-Gifts." + gift) : false;
  }

  public static void addGift(Player player, String gift) {
    File file = new File(Main.instance.getDataFolder() + "/PlayersData", player.getUniqueId().toString() + ".data");
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    cfg.set("Christmas-Gifts." + gift, true);
    try {
      cfg.save(file);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

}
