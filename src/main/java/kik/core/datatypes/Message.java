/*
 * Models one chat message, incoming or outgoing, with its text, status number, attachments, flags
 * and an optional parsed CoreMessage. Static factories build outgoing messages from the session id
 * and the current time, optionally adding suggestion or friend-picker attachments and a suggested
 * reply. Initiator, visibility rule, keyboard and markdown are read from the parsed CoreMessage,
 * and setCoreMessageBytes keeps the parsed message and its bytes in step.
 */
package kik.core.datatypes;

import com.google.protobuf.InvalidProtocolBufferException;
import com.fenterex.messagepath.model.CoreMessage;
import com.fenterex.messagepath.model.Keyboards;
import com.fenterex.messagepath.model.TextMarkdown;
import com.fenterex.messagepath.model.VisibilityRules;

import java.util.List;
import java.util.Vector;

import javax.annotation.Nullable;

import kik.core.datatypes.messageExtensions.CaptionedAttachment;
import kik.core.datatypes.messageExtensions.ContentMessage;
import kik.core.datatypes.messageExtensions.GroupLinkAttachment;
import kik.core.datatypes.messageExtensions.MessageAttachment;
import kik.core.datatypes.messageExtensions.ReferenceAttachment;
import kik.core.interfaces.RosterStore;
import kik.core.net.SessionIdProvider;
import kik.core.net.messageExtensions.AttachmentEncoder;
import kik.core.util.NullSafeCollections;
import kik.core.util.TimeUtils;
import kik.core.xiphias.JidConverter;

public final class Message {

    /**
     * Emits the starred value; it starts at false and receives every setStarred call.
     */
    private rx.subjects.BehaviorSubject<Boolean>     starredSubject;
    private String                                   id;
    private String                                   sender;
    private String                                   text;
    private String                                   sourceId;
    private String                                   attributionId;
    private Vector<MessageAttachment>                attachments;
    private long                                     timestamp;
    private int                                      retryCount;
    private Keyboards.SuggestedReply                 suggestedReply;
    /**
     * A plain number that raisePriority only lets rise, with the -100 case as the exception.
     */
    private int                                      status;
    private boolean                                  incoming;
    private boolean                                  wasRead;
    private boolean                                  consumed;
    private boolean                                  hidden          = false;
    private boolean                                  acknowledged    = false;
    private boolean                                  pinned          = false;

    private boolean                                  starred         = false;
    private MessageSource                            source          = MessageSource.DEFAULT;
    private byte[]                                   coreMessageBytes;
    private CoreMessage                              coreMessage;

    public enum MessageSource {
        DEFAULT,
        SUGGESTED_RESPONSE,
        SUGGESTED_RESPONSE_REPLY
    }

    /**
     * Both private constructors end in the public one with hidden false and retryCount 0.
     */
    private Message(String id, String sender, boolean incoming, String text, long timestamp, int status) {
        this(id, sender, incoming, text, timestamp, status, (byte) 0);
    }

    private Message(String id, String sender, boolean incoming, String text, long timestamp, int status, byte trackingData) {
        this(id, sender, incoming, text, timestamp, status, false, 0);
    }

    public Message(String id, String sender, boolean incoming, String text, long timestamp, int status, boolean hidden, int retryCount) {
        // Runs after the field initializers, so starred is still false here.
        starredSubject = rx.subjects.BehaviorSubject.create(starred);

        this.id = id;
        this.sender = sender;
        this.incoming = incoming;
        this.status = status;
        this.text = text;
        this.timestamp = timestamp;
        // Each message starts with its own empty attachment list.
        this.attachments = new Vector<MessageAttachment>();
        this.hidden = hidden;
        this.retryCount = retryCount;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }

    /**
     * Reports whether the status changed. Apart from the -100 case, a status only increases: from
     * 400, 500 returns true, while 100 or 400 return false. The -100 rule wins even over higher
     * values.
     */
    final boolean raisePriority(int newPriority) {
        // -100 always replaces a different status
        if (newPriority == -100 && status != -100) {
            status = newPriority;
            return true;
        }

        if (newPriority > status) {
            status = newPriority;
            return true;
        }

        return false;
    }

    public String toString() {
        return "message: " + getAttachmentText();
    }

    public String getSender() {
        return sender;
    }

    /**
     * Prefers the initiator's bare jid from the visibility rules and falls back to the sender.
     */
    public String getDisplaySender() {
        if (hasInitiator()) {
            return getInitiatorJid();
        }

        return sender;
    }

    public void setAttributionId(String attributionId) { this.attributionId = attributionId; }

    public String getAttributionId() { return attributionId; }

    public String getText() {
        return text;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isIncoming() {
        return incoming;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void incrementRetryCount() {
        retryCount++;
    }

    public String getId() {
        return id;
    }

    /**
     * Adds the same attachment objects to the new list, and passes the stored bytes through
     * setCoreMessageBytes so they are parsed again. Starred, pinned, wasRead, acknowledged and
     * suggestedReply are not carried over and keep their defaults.
     */
    public Message copyWithId(String newId) {
        Message res = new Message(newId, sender, incoming, text, timestamp, status, hidden, retryCount);
        for (MessageAttachment attachment : attachments) {
            res.addAttachment(attachment);
        }
        res.setConsumed(consumed);
        res.setCoreMessageBytes(coreMessageBytes);
        res.setSourceId(sourceId);
        res.setAttributionId(attributionId);
        res.setSource(source);
        return res;
    }

    /**
     * Matches on direction, id, sender and text only; timestamp, status and attachments are
     * ignored.
     */
    public boolean isSameAs(Message m) {
        return m.incoming == this.incoming &&
                m.id.equals(this.id) &&
                m.sender.equals(this.sender) &&
                m.text.equals(this.text);
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setWasRead(boolean wasRead) { this.wasRead = wasRead; }

    public boolean wasRead() { return this.wasRead; }

    public Vector<MessageAttachment> getAttachments() { return attachments; }

    public void addAttachment(MessageAttachment attachment) { this.attachments.add(attachment); }

    /**
     * Takes the first source present in this order: caption text, then reference, then group link,
     * and returns null when none exists. toString shows this value rather than the message text.
     */
    public String getAttachmentText() {
        CaptionedAttachment curAttachment = MessageAttachment.getAttachment(this, CaptionedAttachment.class);
        String ret = null;

        if (curAttachment != null) {
            ret = curAttachment.getText();
        }
        else {
            ReferenceAttachment refAttachment = MessageAttachment.getAttachment(this, ReferenceAttachment.class);

            if (refAttachment != null) {
                ret = refAttachment.getReference();
            }
            else {
                GroupLinkAttachment groupLinkAttachment = MessageAttachment.getAttachment(this, GroupLinkAttachment.class);

                if (groupLinkAttachment != null) {
                    ret = groupLinkAttachment.getLink();
                }
            }
        }

        return ret;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    /**
     * One-way: no method clears the acknowledged flag.
     */
    public void markAcknowledged() {
        acknowledged = true;
    }

    public void setSource(MessageSource source) {
        this.source = source;
    }

    public MessageSource getSource() {
        return this.source;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return this.sourceId;
    }

    /**
     * Each link of the chain is checked, so a message without a parsed CoreMessage or initiator
     * reports false instead of throwing.
     */
    public boolean hasInitiator() {
        return coreMessage != null && coreMessage.hasVisibilityRulesAttachment() && coreMessage.getVisibilityRulesAttachment() != null && coreMessage.getVisibilityRulesAttachment().hasInitiator() && coreMessage.getVisibilityRulesAttachment().getInitiator() != null;
    }

    public String getInitiatorJid() {
        return hasInitiator() ? JidConverter.convert(coreMessage.getVisibilityRulesAttachment().getInitiator()).getBareJid() : null;
    }

    /**
     * UNRECOGNIZED also covers a message with no parsed CoreMessage or no visibility attachment.
     */
    public VisibilityRules.VisibilityRulesAttachment.Rule getVisibilityRule() {
        if (coreMessage != null && coreMessage.hasVisibilityRulesAttachment() && coreMessage.getVisibilityRulesAttachment() != null) {
            return coreMessage.getVisibilityRulesAttachment().getRule();
        } else {
            return VisibilityRules.VisibilityRulesAttachment.Rule.UNRECOGNIZED;
        }
    }

    /**
     * Null input is ignored. Bytes that fail to parse change nothing, because the bytes are stored
     * only after parsing succeeds, so both fields keep their old values.
     */
    public void setCoreMessageBytes(byte[] coreMessageBytes) {
        if (coreMessageBytes != null) {
            try {
                coreMessage = CoreMessage.parseFrom(coreMessageBytes);
                this.coreMessageBytes = coreMessageBytes;
            } catch (InvalidProtocolBufferException e) {
            }
        }
    }

    public byte[] getCoreMessageBytes() {
        return coreMessageBytes;
    }

    public boolean isStarred() { return this.starred; }

    /**
     * Subscribers see every call, even when the value does not change.
     */
    public void setStarred(boolean starred) {
        this.starred = starred;
        starredSubject.onNext(this.starred);
    }

    @Nullable
    public Keyboards.Keyboard getKeyboard() {

        // Only the first keyboard of the attachment is returned; an empty keyboard list yields
        // null.
        boolean hasContent = coreMessage != null && coreMessage.hasKeyboardAttachment() && !NullSafeCollections.isEmpty(coreMessage.getKeyboardAttachment().getKeyboardsList());

        if (hasContent) {
            return coreMessage.getKeyboardAttachment().getKeyboardsList().get(0);
        }

        return null;
    }

    public Keyboards.SuggestedReply getSuggestedReply() {
        return suggestedReply;
    }

    public void setSuggestedReply(Keyboards.SuggestedReply suggestedReply) {
        this.suggestedReply = suggestedReply;
    }

    public boolean isConsumed() {
        return consumed;
    }

    /**
     * Returns true as soon as one ContentMessage attachment reports inline content; other
     * attachment types are skipped.
     */
    public boolean hasInlineContent() {
        for (MessageAttachment attachment : getAttachments()) {
            if (attachment instanceof ContentMessage) {
                if (((ContentMessage) attachment).hasInlineContent()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public static Message createText(String text) {
        return createWithSource(text, MessageSource.DEFAULT);
    }

    /**
     * Outgoing messages get the session id as their id, no sender, the current time and status
     * 100.
     */
    private static Message createWithSource(String text, MessageSource source) {
        Message message = new Message(String.valueOf(SessionIdProvider.getSessionId()),
                                      null,
                                      false,
                                      text,
                                      TimeUtils.now(),
                                      100);
        message.setSource(source);
        return message;
    }

    public static Message createIncoming(String msgId, String sender, String text, long timestamp) {
        // Incoming messages start at status 400 and are marked incoming.
        return new Message(msgId, sender, true, text, timestamp, 400);
    }

    public static Message createFromSuggestion(String suggestionId, String text, MessageSource source) {
        // The suggestion id goes into a CaptionedAttachment alongside the text.
        Message message = createWithSource(text, source);
        message.addAttachment(new CaptionedAttachment(suggestionId));
        return message;
    }

    public static Message createFriendPicker(List<String> selectedUserIds, String captionPrefix,
                                             String replyText, MessageSource source,
                                             RosterStore rosterStore, String contentIdPrefix) {
        // The caption prefix becomes the message text. The caption attachment holds
        // contentIdPrefix followed by the encoded picker, and the picker attachment itself is
        // added after it.
        Message message = createWithSource(captionPrefix, source);

        FriendPickerAttachment attachment = new FriendPickerAttachment(selectedUserIds);
        message.addAttachment(new CaptionedAttachment(contentIdPrefix +
                                                      AttachmentEncoder.encode(attachment, rosterStore)));
        message.addAttachment(attachment);

        // The suggested reply names the same users, converted to jids, with replyText as its text.
        Keyboards.SuggestedReply reply =
            Keyboards.SuggestedReply.newBuilder()
                          .setFriendPicker(Keyboards.FriendPickerSuggestedReply.newBuilder()
                                                       .addAllUsers(JidConverter.convertAll(selectedUserIds)))
                          .setText(replyText)
                          .build();
        message.setSuggestedReply(reply);
        return message;
    }

    @Nullable
    public TextMarkdown.TextMarkdownAttachment getMarkdown() {
        // Returns null when there is no parsed CoreMessage or it has no markdown attachment.
        boolean hasMarkdown = coreMessage != null && coreMessage.hasTextMarkdownAttachment();
        if (hasMarkdown) {
            return coreMessage.getTextMarkdownAttachment();
        }

        return null;
    }
}
