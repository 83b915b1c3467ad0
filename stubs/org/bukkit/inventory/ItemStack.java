// Minecraft server stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {

  private final Material type;
  private final int amount;
  private final short damage;
  private ItemMeta meta;

  public ItemStack(Material type, int amount) {
    this(type, amount, (short) 0);
  }

  public ItemStack(Material type, int amount, short damage) {
    this.type = type;
    this.amount = amount;
    this.damage = damage;
  }

  /**
   * This returns the stored meta itself, while Bukkit hands out a copy.
   */
  public ItemMeta getItemMeta() {
    return meta != null ? meta : type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
  }

  public void setItemMeta(ItemMeta meta) {
    this.meta = meta;
  }

  @Override
  public String toString() {
    return amount + " " + type + ":" + damage + (meta == null ? "" : " " + meta);
  }
}
