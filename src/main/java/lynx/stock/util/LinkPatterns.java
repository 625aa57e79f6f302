package lynx.stock.util;

import java.util.regex.Pattern;

/**
 * The app's own links in message text: @usernames and #hashtags (of public groups).
 */
public final class LinkPatterns {

    private static final Pattern PATTERN = Pattern.compile("(?<![\\w@#])[@#][A-Za-z0-9_.]{2,}");

    private static final String[] SCHEMES = {""};

    private LinkPatterns() {
    }

    public static Pattern pattern() {
        return PATTERN;
    }

    /** The prefixes put before a match to make the link's text; the match is used as it is. */
    public static String[] schemes() {
        return SCHEMES.clone();
    }
}
