// Minecraft server stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

  Map<String, Object> root = new LinkedHashMap<String, Object>();

  public Object get(String path) {
    Object value = root;
    for (String key : path.split("\\.")) {
      value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
    }
    return value;
  }

  /**
   * This stores null under the key, while Bukkit's set removes the key.
   */
  @SuppressWarnings("unchecked")
  public void set(String path, Object value) {
    Map<String, Object> map = root;
    String[] keys = path.split("\\.");
    for (int i = 0; i < keys.length - 1; i++) {
      if (!(map.get(keys[i]) instanceof Map)) {
        map.put(keys[i], new LinkedHashMap<String, Object>());
      }
      map = (Map<String, Object>) map.get(keys[i]);
    }
    map.put(keys[keys.length - 1], value);
  }

  public String getString(String path) {
    return get(path) == null ? null : get(path).toString();
  }

  public boolean getBoolean(String path) {
    return Boolean.TRUE.equals(get(path));
  }

  /**
   * This hands back the stored list itself, unconverted, while Bukkit builds a new list and turns
   * numbers and booleans into strings.
   */
  @SuppressWarnings("unchecked")
  public List<String> getStringList(String path) {
    return get(path) instanceof List ? (List<String>) get(path) : new ArrayList<String>();
  }

  public void save(File file) throws IOException {
    file.getParentFile().mkdirs();
    DumperOptions options = new DumperOptions();
    options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    try (Writer writer = Files.newBufferedWriter(file.toPath())) {
      new Yaml(options).dump(root, writer);
    }
  }
}
