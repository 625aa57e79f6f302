package kik.core.util;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * String helpers of the core.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNullOrEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(CharSequence s) {
        return isNullOrEmpty(s);
    }

    /** True for null, empty or whitespace only. */
    public static boolean isBlank(CharSequence s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** A phone number formatted the way the device's country writes it; the input when it can't be. */
    public static String formatPhoneNumber(String number) {
        if (isBlank(number)) {
            return number;
        }
        String formatted = android.telephony.PhoneNumberUtils.formatNumber(number, java.util.Locale.getDefault().getCountry());
        return formatted == null ? number : formatted;
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /** A new random id string. */
    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    /** Only the letters and digits of the string; "" for null. */
    public static String sanitize(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                out.append(c);
            }
        }
        return out.toString();
    }

    /** Trimmed, with each run of whitespace made one space; null stays null. */
    public static String normalize(String s) {
        return s == null ? null : s.trim().replaceAll("\\s+", " ");
    }

    /** The emoji in the string, one entry per emoji (a pictographic code point with its modifiers). */
    public static List<String> getEmojiList(String s) {
        List<String> emoji = new ArrayList<>();
        if (s == null) {
            return emoji;
        }
        int i = 0;
        while (i < s.length()) {
            int cp = s.codePointAt(i);
            int end = i + Character.charCount(cp);
            if (isEmojiCodePoint(cp)) {
                while (end < s.length()) {
                    int next = s.codePointAt(end);
                    if (next == 0x200D && end + 1 < s.length()) {
                        end += 1;
                        end += Character.charCount(s.codePointAt(end));
                    } else if (isEmojiModifier(next)) {
                        end += Character.charCount(next);
                    } else {
                        break;
                    }
                }
                emoji.add(s.substring(i, end));
            }
            i = end;
        }
        return emoji;
    }

    /** True when the string holds at least one emoji and nothing else but whitespace. */
    public static boolean containsOnlyEmoji(String s) {
        if (isBlank(s)) {
            return false;
        }
        StringBuilder rest = new StringBuilder(s);
        for (String e : getEmojiList(s)) {
            int at = rest.indexOf(e);
            rest.delete(at, at + e.length());
        }
        return isBlank(rest);
    }

    private static boolean isEmojiCodePoint(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0x2600 && cp <= 0x27BF) || (cp >= 0x2B00 && cp <= 0x2BFF)
                || cp == 0x00A9 || cp == 0x00AE || (cp >= 0x2190 && cp <= 0x21FF) || (cp >= 0x2300 && cp <= 0x23FF);
    }

    private static boolean isEmojiModifier(int cp) {
        return (cp >= 0x1F3FB && cp <= 0x1F3FF) || cp == 0xFE0F || cp == 0x20E3 || (cp >= 0xE0020 && cp <= 0xE007F);
    }
}
