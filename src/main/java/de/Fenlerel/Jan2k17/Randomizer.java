/*
 * Picks a reward from the Gift-Rewards config list and holds its item, display name and console
 * command for the getters. loc must be set before giveRandomThing, because the sound is played
 * there.
 */
package de.Fenlerel.Jan2k17;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Randomizer {

  List types = new ArrayList();
  Player player;
  public Location loc;
  private ItemStack itemStack;
  private String name, command;

  public void giveRandomThing() {
    // The loop runs once per configured entry and picks a random entry on each pass, overwriting
    // the fields, so the last pick is the one kept and the sound plays that many times. An empty
    // list leaves all three fields null.
    for (int i = 0 ; i < Main.instance.getConfig().getStringList("Gift-Rewards").size(); i++) {
      Random r = new Random();
      int rnd = r.nextInt(Main.instance.getConfig().getStringList("Gift-Rewards").size());
      // For example, "item= DIAMOND / name= &c100 Dollars / command= eco give %player% 100" splits
      // into three parts. These give material DIAMOND, name "&c100 Dollars" and command "eco give
      // %player% 100". An entry with fewer than three parts throws here.
      String[] data = Main.instance.getConfig().getStringList("Gift-Rewards").get(rnd).split(" / ");
      // item / name / command
      types = new ArrayList();
      name = data[1].replaceFirst("name= ", "");
      // After the prefix is stripped, the text must match a Material constant name exactly.
      Material mat = Material.getMaterial(data[0].replaceFirst("item= ", ""));
      itemStack = new ItemStack(mat, 1);
      loc.getWorld().playSound(loc, Sound.ORB_PICKUP, 3, 1);
      command = data[2].replaceFirst("command= ", "");
    }
  }

  public String getCommand() {
    return command;
  }

  public ItemStack getItemStack() {
    return itemStack;
  }

  public String getName() {
    return name;
  }
}
