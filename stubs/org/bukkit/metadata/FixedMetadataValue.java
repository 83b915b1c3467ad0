// Minecraft server stand-in.
package org.bukkit.metadata;

import org.bukkit.plugin.java.JavaPlugin;

public class FixedMetadataValue {

  /**
   * This keeps neither the owner nor the value, unlike Bukkit.
   */
  public FixedMetadataValue(JavaPlugin owner, Object value) {
  }
}
