// Minecraft server stand-in.
package org.bukkit;

public enum Material {
  GOLD_INGOT, DIAMOND, EMERALD, SKULL, SKULL_ITEM;

  public static Material getMaterial(String name) {
    for (Material material : values()) {
      if (material.name().equals(name)) {
        return material;
      }
    }
    return null;
  }
}
