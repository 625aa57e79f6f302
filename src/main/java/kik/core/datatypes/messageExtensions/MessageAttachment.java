/*
 * Base for message attachments, fixing at construction whether each one belongs to conversation
 * history, asks for notification and which send flags it requests. Static helpers read a Message's
 * attachment list to find the first attachment of a given class, decide whether the message should
 * notify, and merge the send flags of all its attachments.
 */
package kik.core.datatypes.messageExtensions;

import java.util.Iterator;
import java.util.Vector;

import kik.core.datatypes.Message;

public abstract class MessageAttachment {
    public static final int FLAG_REQUEST_DELIVERY_RECEIPT = 1;
    public static final int FLAG_REQUEST_READ_RECEIPT = 2;
    public static final int FLAG_REQUEST_QOS = 4;
    public static final int FLAG_REQUEST_PUSH = 8;
    /**
     * Equals 1|2|4|8, all four request bits together.
     */
    public static final int FLAGS_RECEIPT_PUSH_QOS = 15;
    private final boolean _isPartOfMessageHistory;
    private final boolean _requiresNotification;
    private final int _sendFlags;

    public MessageAttachment(boolean isPartOfMessageHistory, boolean shouldNotify) {
        // The two-argument form requests no send flags.
        this(isPartOfMessageHistory, shouldNotify, 0);
    }

    public MessageAttachment(boolean isPartOfMessageHistory, boolean shouldNotify, int sendFlags) {
        _isPartOfMessageHistory = isPartOfMessageHistory;
        _sendFlags = sendFlags;
        _requiresNotification = shouldNotify;
    }

    public int getSendFlags() {
        return _sendFlags;
    }

    /**
     * Returns the first non-null attachment that is an instance of the class, subclasses included,
     * or null when the message is null or nothing matches.
     */
    public static <T extends MessageAttachment> T getAttachment(Message message, Class<T> attachment) {
        if (message == null) return null;

        Iterator<MessageAttachment> iterator = message.getAttachments().iterator();

        MessageAttachment extension;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            extension = iterator.next();
        }
        while ((extension == null || !attachment.isInstance(extension)));
        return (T) extension;
    }

    public static boolean shouldNotify(Message message) {
        // An acknowledged message never notifies, whatever its attachments hold.
        if (message == null || message.isAcknowledged()) return false;

        Vector<MessageAttachment> attachments = message.getAttachments();

        for (int j = 0; j < attachments.size(); j++) {
            MessageAttachment attachment = attachments.elementAt(j);
            if (attachment._requiresNotification) {
                return true;
            }
        }

        return false;
    }

    /**
     * ORs together the flags of every attachment. For example, a CaptionedAttachment (15) with a
     * CountAttachment (0) gives 15, and a null message or one with no attachments gives 0.
     */
    public static int getSendFlags(Message message) {
        if (message == null) {
            return 0;
        }

        Vector<MessageAttachment> attachments = message.getAttachments();
        int flags = 0;

        for (int j = 0; j < attachments.size(); j++) {
            MessageAttachment attachment = attachments.elementAt(j);
            flags |= attachment.getSendFlags();
        }

        return flags;
    }

    public boolean isPartOfConversationHistory() {
        return _isPartOfMessageHistory;
    }
}
