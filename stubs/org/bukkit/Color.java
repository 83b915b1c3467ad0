// Minecraft server stand-in.
package org.bukkit;

public class Color {

  private final int rgb;

  private Color(int rgb) {
    this.rgb = rgb;
  }

  /**
   * There is no 0-255 check here, unlike Bukkit, which throws.
   */
  public static Color fromRGB(int red, int green, int blue) {
    return new Color(red << 16 | green << 8 | blue);
  }

  @Override
  public String toString() {
    return String.format("#%06x", rgb);
  }
}
