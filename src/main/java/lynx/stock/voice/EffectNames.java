/*
 * Maps an effect number to a short name; out-of-range values such as -1 give "none".
 */
package lynx.stock.voice;

public final class EffectNames {

    private static final String[] NAMES = { "baby", "robot", "alien", "skull", "bunny" };

    public static String nameOf(int effect) {
        return effect >= 0 && effect < NAMES.length ? NAMES[effect] : "none";
    }
}
