// Minecraft server stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

  private File dataFolder;
  private FileConfiguration config;

  // Loads the plugin that plugin.yml names, as the server does.
  @SuppressWarnings("unchecked")
  public static JavaPlugin load(File plugins) throws ReflectiveOperationException {
    Map<String, Object> yml = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
    JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
    plugin.dataFolder = new File(plugins, (String) yml.get("name"));
    for (String name : ((Map<String, Object>) yml.get("commands")).keySet()) {
      Bukkit.getServer().commands.put(name, new Command(name));
    }
    plugin.onEnable();
    return plugin;
  }

  public void onEnable() {
  }

  public File getDataFolder() {
    return dataFolder;
  }

  public Server getServer() {
    return Bukkit.getServer();
  }

  public Command getCommand(String name) {
    return getServer().commands.get(name);
  }

  public FileConfiguration getConfig() {
    // No defaults from the jar's config.yml are attached here, unlike Bukkit, so missing keys read
    // as null.
    if (config == null) {
      config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
    }
    return config;
  }

  public void saveConfig() {
    try {
      getConfig().save(new File(dataFolder, "config.yml"));
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public void saveDefaultConfig() {
    File file = new File(dataFolder, "config.yml");
    if (!file.exists()) {
      file.getParentFile().mkdirs();
      try (InputStream in = JavaPlugin.class.getResourceAsStream("/config.yml")) {
        Files.copy(in, file.toPath());
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
}
