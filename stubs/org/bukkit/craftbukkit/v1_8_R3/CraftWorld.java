// Minecraft server stand-in.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_8_R3.EntityItem;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class CraftWorld {

  public final List<Entity> entities = new ArrayList<Entity>();

  // The stand-in's world is its own server-side handle.
  public CraftWorld getHandle() {
    return this;
  }

  public void addEntity(EntityItem entity) {
    add(entity.getBukkitEntity(), "spawned");
  }

  public <T extends Entity> T add(T entity, String how) {
    entities.add(entity);
    Bukkit.getServer().log(how + " " + entity + " at " + entity.location);
    return entity;
  }

  public Entity spawnEntity(Location location, EntityType type) {
    return spawn(location, type.getEntityClass());
  }

  public <T extends Entity> T spawn(Location location, Class<T> type) {
    try {
      T entity = type.newInstance();
      entity.location = location.clone();
      return add(entity, "spawned");
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException(e);
    }
  }

  public Item dropItem(Location location, ItemStack stack) {
    EntityItem item = new EntityItem(this, location.getX(), location.getY(), location.getZ(),
        CraftItemStack.asNMSCopy(stack));
    item.pickupDelay = 10;
    return add(item.getBukkitEntity(), "dropped");
  }

  /**
   * This only logs, ignoring volume and pitch, unlike Bukkit, which plays the sound to nearby
   * players.
   */
  public void playSound(Location location, Sound sound, float volume, float pitch) {
    Bukkit.getServer().log("sound " + sound + " at " + location);
  }
}
