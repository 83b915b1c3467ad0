/*
 * Handles two commands. gifts-info replies with a credit line to any sender. gifts drops each of
 * the five gift heads at a permitted player's feet, as player-skull items that lie on the ground
 * only briefly.
 */
package de.Fenlerel.Jan2k17;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class Gifts_Command implements CommandExecutor {

  @Override
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    if (command.getName().equalsIgnoreCase("gifts-info")) {
      sender.sendMessage("Das Plugin wurde von ExampleDev entwickelt.");
      return true;
    }

    if (command.getName().equalsIgnoreCase("gifts")) {
      if (!(sender instanceof Player)) {
        sender.sendMessage("Du musst ein Spieler sein");
        return true;
      }

      Player p = (Player) sender;
      // Operators pass even without the permission node. Everyone else gets the no-permission text
      // that Main loads in onEnable.
      if (p.hasPermission("ExampleDev.Gifts.give") || p.isOp()) {
        giveGift(p, "GiftHeadA");
        giveGift(p, "GiftHeadB");
        giveGift(p, "MHF_Present1");
        giveGift(p, "GiftHeadC");
        giveGift(p, "MHF_Present2");
      } else {
        p.sendMessage(Main.instance.noPerm);
      }
    }

    // Returning true for every command keeps the server from printing the command's usage text.
    return true;
  }

  private void giveGift(Player p, String head) {
    // Damage value 3 selects the player-head variant, which is what lets the item meta be cast to
    // SkullMeta.
    ItemStack stack = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
    SkullMeta skull = (SkullMeta) stack.getItemMeta();
    skull.setOwner(head);
    stack.setItemMeta(skull);
    final Item item = p.getWorld().dropItem(p.getLocation(), stack);
    item.setPickupDelay(0);
    p.updateInventory();
    // With pickup delay 0 the drop can be collected at once. Anything still on the ground 10 ticks
    // later, half a second at the normal 20 ticks per second, is removed.
    new BukkitRunnable() {
      @Override
      public void run() {
        item.remove();
      }
    }.runTaskLater(Main.instance, 10L);
  }
}
