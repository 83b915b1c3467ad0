// Minecraft server stand-in.
package org.bukkit;

public class FireworkEffect {

  public enum Type {
    BALL
  }

  private Type type;
  private Color color, fade;

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {

    private final FireworkEffect effect = new FireworkEffect();

    /**
     * Flicker and trail are ignored here, while Bukkit's builder records both.
     */
    public Builder flicker(boolean flicker) {
      return this;
    }

    public Builder trail(boolean trail) {
      return this;
    }

    public Builder with(Type type) {
      effect.type = type;
      return this;
    }

    public Builder withColor(Color color) {
      effect.color = color;
      return this;
    }

    public Builder withFade(Color fade) {
      effect.fade = fade;
      return this;
    }

    public FireworkEffect build() {
      return effect;
    }
  }

  @Override
  public String toString() {
    return type + " " + color + " fading to " + fade;
  }
}
