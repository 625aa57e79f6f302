package kik.core.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Bot mentions in message text: "@" followed by a username of 2 to 32 letters, digits, '_'
 * or '.'.
 */
public final class BotUsernameUtils {
    private static final Pattern MENTION = Pattern.compile("@([A-Za-z0-9_.]{2,32})(?![A-Za-z0-9_.])");

    private BotUsernameUtils() {
    }

    /** The usernames mentioned in the text, in order, without the '@'. */
    public static List<String> parseUsernames(String text) {
        List<String> names = new ArrayList<>();
        if (text == null) {
            return names;
        }
        Matcher m = MENTION.matcher(text);
        while (m.find()) {
            if (m.start() == 0 || Character.isWhitespace(text.charAt(m.start() - 1))) {
                names.add(m.group(1));
            }
        }
        return names;
    }

    /** True for "@" and a whole valid username, e.g. "@bot". */
    public static boolean isValidUsername(String mention) {
        return mention != null && MENTION.matcher(mention).matches();
    }

    /** The username of a draft that starts with a mention ("@bot hi" gives "bot"); null if none. */
    public static String extractUsername(String draft) {
        if (draft == null || !draft.startsWith("@")) {
            return null;
        }
        int end = draft.indexOf(' ');
        String name = draft.substring(1, end < 0 ? draft.length() : end);
        return name.isEmpty() ? null : name;
    }

    /** The text typed after the '@' of a draft ("@bo" gives "bo"); "" when there is none. */
    public static String extractQuery(String draft) {
        if (draft == null || !draft.startsWith("@")) {
            return "";
        }
        return draft.substring(1).trim();
    }
}
