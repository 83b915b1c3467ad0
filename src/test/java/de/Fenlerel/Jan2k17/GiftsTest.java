/*
 * Runs the plugin through org.bukkit.Server. Each test gets a fresh temporary folder and a fresh
 * server, feeds it console lines through run with a faked month, and then checks the captured log
 * text, the world's entities or the saved config. All server output goes to one in-memory stream,
 * and run clears that stream first, so each assertion sees only its own run's lines. A test calls
 * start() again to reload the plugin over the same folder, which is how it checks that state
 * persists on disk.
 */
package de.Fenlerel.Jan2k17;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.when;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.ArmorStand;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mockito.MockedConstruction;

class GiftsTest {

  @TempDir
  File folder;
  ByteArrayOutputStream out = new ByteArrayOutputStream();
  Server server;

  @BeforeEach
  void start() throws Exception {
    server = new Server(folder, new PrintStream(out, true, "UTF-8"));
  }

  /**
   * Mockito mocks only the SimpleDateFormat objects built inside this try block, and their format
   * returns month. The plugin therefore sees the faked month only if it builds its formatter while
   * handling these lines.
   */
  String run(String month, String... lines) throws Exception {
    out.reset();
    try (MockedConstruction<SimpleDateFormat> format = mockConstruction(SimpleDateFormat.class,
        (mock, context) -> when(mock.format(any(Date.class))).thenReturn(month))) {
      for (String line : lines) {
        server.line(line);
      }
    }
    return out.toString("UTF-8");
  }

  @Test
  void enableWritesTheDefaultConfigAndFillsInMissingKeys() throws Exception {
    File config = new File(folder, "plugins/Jan2k17/config.yml");
    Files.write(config.toPath(), "Messages:\n  No-Permission: '&4Nein'\n".getBytes());
    // The plugin reloads over a file that holds only the permission message. It is expected to
    // turn & into § and to write the missing defaults back to the file.
    start();
    assertEquals("§4Nein", Main.instance.noPerm);
    YamlConfiguration saved = YamlConfiguration.loadConfiguration(config);
    assertEquals("&7Du kann des Geschenk nur im Dezember öffnen.", saved.getString("Messages.Need-To-Wait"));
    assertEquals(1, saved.getStringList("Gift-Rewards").size());
  }

  @Test
  void giftsInfoAnswersPlayerAndConsole() throws Exception {
    String text = run("12", "/gifts-info", "gifts-info");
    assertTrue(text.contains("[Steve] Das Plugin wurde von ExampleDev entwickelt."));
    assertTrue(text.contains("[CONSOLE] Das Plugin wurde von ExampleDev entwickelt."));
  }

  @Test
  void giftsDropsFiveHeadsForAnOperator() throws Exception {
    // "op Steve" reaches dispatchCommand's op case as the console. After nine ticks, five entities
    // are expected to still be in the world.
    run("12", "op Steve", "/gifts", "wait 9");
    assertEquals(5, server.world.entities.size());
    String text = run("12", "wait 1");
    // The trailing newline makes each match a line that ends with the item, such as the one
    // Entity.remove logs. It does not match the dropped line, where " at " and the location
    // follow.
    for (String owner : Arrays.asList("GiftHeadA", "GiftHeadB", "MHF_Present1", "GiftHeadC", "MHF_Present2")) {
      assertTrue(text.contains("(1 SKULL_ITEM:3 owner " + owner + ", pickup delay 0)\n"));
    }
    assertTrue(server.world.entities.isEmpty());
  }

  @Test
  void giftsRefusesPlayersWithoutPermissionAndTheConsole() throws Exception {
    String text = run("12", "/gifts", "gifts");
    assertTrue(text.contains("[Steve] §cDu hast kein Zugriff auf diese Funktion."));
    assertTrue(text.contains("[CONSOLE] Du musst ein Spieler sein"));
  }

  @Test
  void openingAGiftGivesTheRewardAndRemembersIt() throws Exception {
    String text = run("12", "click GiftHeadA", "wait 11");
    assertTrue(text.contains("CONSOLE issued server command: /eco give Steve 100"));
    // split gives one more part than there are separators, so four detonations give five parts.
    assertEquals(4, text.split(" detonated ").length - 1);
    ArmorStand hologram = (ArmorStand) server.world.entities.get(1);
    assertEquals("§c100 Dollars", hologram.customName);
    assertTrue(hologram.small && !hologram.visible);
    // These 69 ticks make 80 since the click, and by then every entity must be gone.
    run("12", "wait 69");
    assertTrue(server.world.entities.isEmpty());
    // This builds a new server and plugin over the same folder, so the opened gift must be read
    // back from disk.
    start();
    assertTrue(Configuration.hasGift(server.players.get("Steve"), "GiftHeadA"));
  }

  @Test
  void giftsOpenOncePerPlayerAndOnlyInDecember() throws Exception {
    String text = run("12", "click MHF_Present2", "click MHF_Present2", "player Alex", "click MHF_Present2");
    assertTrue(text.contains("[Steve] §7Du hast das Geschenk schon auf gemacht."));
    assertTrue(text.contains("/eco give Alex 100"));
    // The whole output must be equal, so in month 11 only the echo and the wait message may be
    // logged.
    assertEquals("> click GiftHeadB\n[Alex] §7Du kann des Geschenk nur im Dezember öffnen.\n", run("11", "click GiftHeadB"));
  }

  @Test
  void headsOfOtherOwnersDoNothing() throws Exception {
    // A bare click sends a null owner, which must also be ignored.
    assertEquals("> click Notch\n> click\n", run("12", "click Notch", "click"));
  }

  @Test
  void aMalformedRewardIsReportedAndLeavesTheGiftUnopened() throws Exception {
    Main.instance.getConfig().set("Gift-Rewards", Arrays.asList("item= DIAMOND / name= Nur zwei Teile"));
    // The exception text reaches the log because PluginManager.callEvent runs each handler through
    // Server.run, which prints the stack trace to the same stream.
    assertTrue(run("12", "click GiftHeadC").contains("ArrayIndexOutOfBoundsException"));
    assertTrue(!Configuration.hasGift(server.players.get("Steve"), "GiftHeadC"));
  }
}
