package lynx.stock.util;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Patterns of plain web links in text.
 */
public final class TextPatterns {

    /** A web address, with or without its scheme. */
    public static final Pattern PLAIN_LINK_PATTERN = Patterns.WEB_URL;

    /** Text that holds a link. */
    public static final Pattern MATCH_PATTERN = PLAIN_LINK_PATTERN;

    private TextPatterns() {
    }
}
