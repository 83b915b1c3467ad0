// Minecraft server stand-in.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.bukkit.block.Skull;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

// The start: loads the plugin into the folder given, then takes console lines.
public class Server {

  public final CraftWorld world = new CraftWorld();
  public final Map<String, Command> commands = new HashMap<String, Command>();
  public final Map<String, Player> players = new HashMap<String, Player>();
  final BukkitScheduler scheduler = new BukkitScheduler();
  private final PluginManager pluginManager = new PluginManager();
  private final PrintStream out;
  private Player player;

  final CommandSender console = message -> log("[CONSOLE] " + message);

  public Server(File folder, PrintStream out) throws ReflectiveOperationException {
    this.out = out;
    // Each new Server replaces the last one here, while Bukkit.setServer throws on a second one.
    Bukkit.server = this;
    JavaPlugin.load(new File(folder, "plugins"));
    line("player Steve");
  }

  public static void main(String[] args) throws Exception {
    Server server = new Server(new File(args.length > 0 ? args[0] : "."), System.out);
    Scanner in = new Scanner(System.in, "UTF-8");
    for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
      server.line(line);
    }
  }

  public void line(String line) {
    log("> " + line);
    String[] words = line.split(" ", 2);
    String arg = words.length > 1 ? words[1] : null;
    run(() -> {
      if (words[0].equals("player")) {
        if (!players.containsKey(arg)) {
          players.put(arg, new Player(arg, new Location(world, 0, 64, 0)));
          log(arg + " joined the game");
        }
        player = players.get(arg);
      } else if (words[0].equals("click")) {
        pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK,
            new Skull(arg, new Location(world, 2, 64, 0))));
      } else if (words[0].equals("wait")) {
        for (int i = Integer.parseInt(arg); i > 0; i--) {
          scheduler.tick();
        }
      } else {
        dispatchCommand(line.startsWith("/") ? player : console, line.replaceFirst("^/", ""));
      }
      return null;
    });
  }

  /**
   * This knows only the plugin's commands plus op and deop, and returns nothing, while Bukkit's
   * dispatchCommand returns a boolean and also has the built-in commands.
   */
  public void dispatchCommand(CommandSender sender, String line) {
    log(sender.getName() + " issued server command: /" + line);
    String[] args = line.split(" ");
    Command command = commands.get(args[0]);
    if (command != null) {
      if (!command.executor.onCommand(sender, command, args[0],
          Arrays.copyOfRange(args, 1, args.length))) {
        sender.sendMessage("/" + command.getName());
      }
    } else if (args[0].matches("op|deop") && players.containsKey(args[1])) {
      players.get(args[1]).op = args[0].equals("op");
      sender.sendMessage((args[0].equals("op") ? "Opped " : "De-opped ") + args[1]);
    } else {
      sender.sendMessage("Unknown command. Type \"/help\" for help.");
    }
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  // Whatever the work throws is printed and the server goes on.
  public void run(Callable<?> work) {
    try {
      work.call();
    } catch (Exception e) {
      e.printStackTrace(out);
    }
  }

  public void log(String line) {
    out.println(line);
  }
}
