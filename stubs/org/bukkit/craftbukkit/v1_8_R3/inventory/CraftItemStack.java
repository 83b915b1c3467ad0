// Minecraft server stand-in.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.inventory.ItemStack;

public class CraftItemStack {

  // The stand-in's server side holds the same stack.
  public static ItemStack asNMSCopy(ItemStack stack) {
    return stack;
  }
}
