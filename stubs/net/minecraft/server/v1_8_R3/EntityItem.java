// Minecraft server stand-in.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class EntityItem {

  public int pickupDelay;
  public final ItemStack stack;
  private final Item bukkitEntity = new Item(this);

  public EntityItem(CraftWorld world, double x, double y, double z, ItemStack stack) {
    this.stack = stack;
    bukkitEntity.location = new Location(world, x, y, z);
  }

  // Item merging: the stand-in's items never merge.
  public boolean a(EntityItem other) {
    return false;
  }

  public Item getBukkitEntity() {
    return bukkitEntity;
  }
}
