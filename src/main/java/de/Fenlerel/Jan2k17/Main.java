/*
 * Plugin entry point: on enable it fills in missing config defaults, caches the colored messages,
 * and registers itself as event listener and the command executor. Right-clicking a placed head
 * whose owner is one of five gift names, during December, opens that gift once per player.
 * Randomizer picks a configured reward, its command runs from the console, and the reward item
 * floats up from the head. Half a second later a firework burst and a name hologram appear, and
 * after four seconds the item and hologram are removed. Opened gifts are tracked through
 * Configuration.
 */
package de.Fenlerel.Jan2k17;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityItem;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Skull;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class Main extends JavaPlugin implements Listener {

  /**
   * Set first in onEnable. Configuration, Gifts_Command and Randomizer all reach the plugin
   * through it, so they work only once the plugin is enabled.
   */
  public static Main instance;

  /**
   * Message texts with & already turned into the § color prefix. They are read once at enable, so
   * later config edits do not change these fields until the next enable.
   */
  public String opened;
  public String wait;
  public String noPerm;

  @SuppressWarnings("deprecation")
  @Override
  public void onEnable() {

    instance = this;

    File file = new File(instance.getDataFolder(), "config.yml");
    // saveDefaultConfig copies the bundled config.yml only when none exists. The checks below then
    // add any keys that are still missing and save after each one.
    if (!file.exists()) {
      this.saveDefaultConfig();
    }

    // An empty or absent list gets one example reward in the "item= / name= / command=" form that
    // Randomizer splits on " / ".
    if (getConfig().getStringList("Gift-Rewards").isEmpty()) {
      getConfig().set("Gift-Rewards",
          Arrays.asList("item= DIAMOND / name= &c100 Dollars / command= eco give %player% 100"));
      this.saveConfig();
    }
    if (getConfig().getString("Messages.Already-Opened") == null) {
      getConfig().set("Messages.Already-Opened", "&7Du hast das Geschenk schon auf gemacht.");
      this.saveConfig();
    }
    if (getConfig().getString("Messages.Need-To-Wait") == null) {
      getConfig().set("Messages.Need-To-Wait", "&7Du kann des Geschenk nur im Dezember öffnen.");
      this.saveConfig();
    }
    if (getConfig().getString("Messages.No-Permission") == null) {
      getConfig().set("Messages.No-Permission", "&cDu hast kein Zugriff auf diese Funktion.");
      this.saveConfig();
    }

    // For example, "&cDu hast..." becomes "§cDu hast...". Every & is replaced, including any not
    // meant as a color code.
    opened = getConfig().getString("Messages.Already-Opened").replace("&", "§");
    wait = getConfig().getString("Messages.Need-To-Wait").replace("&", "§");
    noPerm = getConfig().getString("Messages.No-Permission").replace("&", "§");

    getServer().getPluginManager().registerEvents(this, this);
    // The two commands get separate executor instances, and onCommand tells them apart by command
    // name.
    getCommand("gifts").setExecutor(new Gifts_Command());
    getCommand("gifts-info").setExecutor(new Gifts_Command());
  }

  @EventHandler
  public void onClick(PlayerInteractEvent event) {
    Player p = event.getPlayer();
    if ((event.getAction() == Action.RIGHT_CLICK_BLOCK)
        && (event.getClickedBlock().getType() == Material.SKULL)) {
      Skull skull = (Skull) event.getClickedBlock().getState();
      String owner = skull.getOwner();
      // A head without an owner name cannot match any gift, so it is skipped before the switch.
      if (owner == null) {
        return;
      }
      // "MM" formats the current month as two digits in the JVM's default time zone, so "12" means
      // December. In November, for example, it gives "11" and the wait message is sent instead.
      DateFormat dateFormat = new SimpleDateFormat("MM");
      Date date = new Date();
      // All five gift cases run the same steps, and any other owner falls to default and nothing
      // happens. A new gift head needs its own case here and a giveGift call in Gifts_Command.
      switch (owner) {
        case "GiftHeadA":
          if (dateFormat.format(date).equals("12")) {
            if (!Configuration.hasGift(p, owner)) {
              // The reward is handed out first, and the opened flag is written to the player's
              // file in the same event call.
              openGift(skull, p);
              Configuration.addGift(p, owner);
            } else {
              p.sendMessage(opened);
            }
          } else {
            p.sendMessage(wait);
          }
          break;
        case "GiftHeadB":
          if (dateFormat.format(date).equals("12")) {
            if (!Configuration.hasGift(p, owner)) {
              openGift(skull, p);
              Configuration.addGift(p, owner);
            } else {
              p.sendMessage(opened);
            }
          } else {
            p.sendMessage(wait);
          }
          break;
        case "MHF_Present1":
          if (dateFormat.format(date).equals("12")) {
            if (!Configuration.hasGift(p, owner)) {
              openGift(skull, p);
              Configuration.addGift(p, owner);
            } else {
              p.sendMessage(opened);
            }
          } else {
            p.sendMessage(wait);
          }
          break;
        case "GiftHeadC":
          if (dateFormat.format(date).equals("12")) {
            if (!Configuration.hasGift(p, owner)) {
              openGift(skull, p);
              Configuration.addGift(p, owner);
            } else {
              p.sendMessage(opened);
            }
          } else {
            p.sendMessage(wait);
          }
          break;
        case "MHF_Present2":
          if (dateFormat.format(date).equals("12")) {
            if (!Configuration.hasGift(p, owner)) {
              openGift(skull, p);
              Configuration.addGift(p, owner);
            } else {
              p.sendMessage(opened);
            }
          } else {
            p.sendMessage(wait);
          }
          break;
        default:
          break;
      }
    }
  }

  /**
   * Spawns a small, invisible armor stand without gravity or base plate, whose always-visible
   * custom name shows the text. It is added to items so the cleanup task in openGift removes it
   * along with the reward item.
   */
  private void spawnHologram(Location location, String text, List<Entity> items) {
    ArmorStand armorStand =
        (ArmorStand) location.getWorld().spawnEntity(location, EntityType.ARMOR_STAND);
    armorStand.setSmall(true);
    armorStand.setVisible(false);
    armorStand.setGravity(false);
    armorStand.setBasePlate(false);
    armorStand.setCustomName(text);
    armorStand.setCustomNameVisible(true);
    armorStand.setMetadata("NoRightClick", new FixedMetadataValue(this, "NoRightClick"));
    items.add(armorStand);
  }

  private void openGift(final Skull skull, Player player) {
    final List<Entity> items = new ArrayList<Entity>();
    Randomizer randomGenerator = new Randomizer();
    // loc must be set before giveRandomThing, which plays its sound there. It sits one block above
    // the head.
    randomGenerator.loc = skull.getLocation().clone().add(0, 1, 0);
    randomGenerator.giveRandomThing();
    // The reward command runs as the console, with every %player% replaced by the clicking
    // player's name.
    Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(),
        randomGenerator.getCommand().replace("%player%", player.getName()));
    ItemStack stack = randomGenerator.getItemStack();
    ItemMeta itemMeta = stack.getItemMeta();
    itemMeta.setDisplayName(UUID.randomUUID().toString());
    stack.setItemMeta(itemMeta);
    @SuppressWarnings("resource")
    final EntityItem entity = new EntityItem(
        ((CraftWorld) skull.getLocation().add(0.5, 1.2, 0.5).getWorld()).getHandle(),
        skull.getLocation().add(0.5, 1.2, 0.5).getX(),
        skull.getLocation().add(0.5, 1.2, 0.5).getY(),
        skull.getLocation().add(0.5, 1.2, 0.5).getZ(),
        CraftItemStack.asNMSCopy(stack)) {
      @Override
      public boolean a(EntityItem item) {
        return false;
      }
    };
    // A small upward push makes the item rise out of the head.
    entity.getBukkitEntity().setVelocity(new Vector(0, 0.25, 0));
    entity.getBukkitEntity().setCustomName(UUID.randomUUID().toString());
    entity.getBukkitEntity().setMetadata("takeable", new FixedMetadataValue(this, "takeable"));
    entity.getBukkitEntity().setMetadata("nodamage", new FixedMetadataValue(this, "nodamage"));
    // With a pickup delay of Integer.MAX_VALUE, no player can collect the item before the cleanup
    // task removes it.
    entity.pickupDelay = Integer.MAX_VALUE;
    ((CraftWorld) skull.getLocation().add(0.5, 1.2, 0.5).getWorld()).getHandle().addEntity(entity);
    items.add(entity.getBukkitEntity());
    final String rewardName = randomGenerator.getName().replace("&", "§").replace("%player%",
        player.getName());
    // After 10 ticks the fireworks go off where the item has drifted to, and the hologram is added
    // to items. That is well before the 80-tick cleanup, so the hologram is removed with the item.
    Bukkit.getScheduler().runTaskLater(Main.this, new Runnable() {
      @Override
      public void run() {
        spawnRandomFirework(entity.getBukkitEntity().getLocation(), FireworkEffect.Type.BALL);
        spawnHologram(skull.getLocation().add(0.5, 0.3, 0.5), rewardName, items);
      }
    }, 10L);
    // After 80 ticks (4 s), this opening's items are removed and the list emptied.
    new BukkitRunnable() {
      @Override
      public void run() {
        for (Entity entity : items) {
          entity.remove();
        }
        items.clear();
      }
    }.runTaskLater(Main.this, 80L);

  }

  /**
   * Shared generator for the firework colors.
   */
  private Random r = new Random();

  private FireworkEffect getRandomFireworkEffect(FireworkEffect.Type type) {
    // nextInt(255) yields 0 to 254 for each channel of both the main color and the fade color.
    // Flicker and trail are switched off.
    return FireworkEffect.builder().flicker(false).trail(false).with(type)
        .withColor(Color.fromRGB(r.nextInt(255), r.nextInt(255), r.nextInt(255)))
        .withFade(Color.fromRGB(r.nextInt(255), r.nextInt(255), r.nextInt(255))).build();
  }

  @SuppressWarnings("deprecation")
  public void spawnRandomFirework(final Location location, FireworkEffect.Type type) {
    final ArrayList<Firework> fireworks = new ArrayList<Firework>();
    // Four fireworks spawn at the same spot, each with its own random colors.
    for (int i = 0; i < 4; i++) {
      Firework f = location.getWorld().spawn(location, Firework.class);
      FireworkMeta fm = f.getFireworkMeta();
      fm.addEffect(getRandomFireworkEffect(type));
      f.setFireworkMeta(fm);
      fireworks.add(f);
    }
    // Detonating them one tick after spawning makes them burst in place instead of flying up
    // first.
    Bukkit.getScheduler().runTaskLater(this, new Runnable() {
      @Override
      public void run() {
        for (Firework f : fireworks) {
          f.detonate();
        }
      }
    }, 1L);
  }
}
