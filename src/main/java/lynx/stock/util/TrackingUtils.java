package lynx.stock.util;

import kik.core.util.JidValidator;

import com.zenlafen.stock.Mixpanel;

import lynx.stock.chat.KikApplication;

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

    /**
     * A media item saved to the device from a chat, or a save that failed: whether it was saved, the
     * message's request id, whether it is a photo or a video, and whether the chat is a group (the
     * chat's id is not sent).
     */
    public static void trackSave(String jid, boolean saved, String requestId, boolean photo, boolean video) {
        Mixpanel mixpanel = graphMixpanel();
        if (mixpanel == null) {
            return;
        }
        mixpanel.track(saved ? "Media Saved" : "Media Save Failed").put("Request ID", requestId)
                .put("Is Photo", photo).put("Is Video", video)
                .put("Is Group", jid != null && JidValidator.isGroupJid(jid)).send();
    }

    /** The running application's Mixpanel; null before the application has its graph. */
    private static Mixpanel graphMixpanel() {
        KikApplication application = KikApplication.getInstance();
        return application == null ? null : application.getMixpanel();
    }
}
