package kik.core.util;

import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;

/**
 * Message facts used for display and analytics.
 */
public final class MessageUtils {
    private MessageUtils() {
    }

    /** True for a missing message or one marked hidden. */
    public static boolean isHidden(Message message) {
        return message == null || message.isHidden();
    }

    /** The content's type for analytics: its app id, or "text" for no content. */
    public static String getType(ContentMessage content) {
        return content == null || content.getAppId() == null ? "text" : content.getAppId();
    }

    /** The URL the content card links to ("card-url", else its file URL), or "". */
    public static String getCardUrl(ContentMessage content) {
        if (content == null) {
            return "";
        }
        String url = content.getString("card-url");
        if (url == null) {
            url = content.getContentUrl();
        }
        return url == null ? "" : url;
    }
}
