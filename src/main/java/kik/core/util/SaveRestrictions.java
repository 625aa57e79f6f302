package kik.core.util;

import kik.core.datatypes.Message;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.MessageAttachment;

/**
 * Whether a message's picture may be saved to the device: content whose sender forbids it
 * ("disallow-save" set on its content message) is not saved.
 */
public final class SaveRestrictions {
    private static final SaveRestrictions INSTANCE = new SaveRestrictions();

    private SaveRestrictions() {
    }

    public static SaveRestrictions getInstance() {
        return INSTANCE;
    }

    public boolean isRestricted(Message message) {
        ContentMessage content = message == null ? null : MessageAttachment.getAttachment(message, ContentMessage.class);
        return content != null && "true".equals(content.getString("disallow-save"));
    }
}
