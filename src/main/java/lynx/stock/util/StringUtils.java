package lynx.stock.util;

/**
 * String helpers of the app's screens.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isNullOrEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /** The text as shown inside a sentence: trimmed, and empty for none. */
    public static String toDisplayString(String s) {
        return s == null ? "" : s.trim();
    }

    /** A name as shown inside a sentence: trimmed, with its first letter in upper case. */
    public static String formatName(String name) {
        String s = toDisplayString(name);
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}
