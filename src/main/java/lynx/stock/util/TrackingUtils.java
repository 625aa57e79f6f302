package lynx.stock.util;

import com.zenlafen.stock.Mixpanel;

/**
 * Metrics events that several screens send the same way.
 */
public final class TrackingUtils {

    private TrackingUtils() {
    }

    /** A search for bots: where it was made and whether anything was typed (the text is not sent). */
    public static void trackSearch(Mixpanel mixpanel, String source, String query) {
        if (mixpanel == null) {
            return;
        }
        mixpanel.track("Bot Search").put("Source", source)
                .put("Has Query", query != null && query.length() > 0).send();
    }
}
