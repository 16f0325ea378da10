/*
 * Immutable settings record holding a count, a scale factor and an enabled switch.
 */
package config;

public class Settings {
    public final int count;
    public final float scale;
    public final boolean enabled;

    public Settings(int count, float scale, boolean enabled) {
        this.count = count;
        this.scale = scale;
        this.enabled = enabled;
    }
}
