/*
 * A mutable message with chaining setters. By default a fresh Message is an unread team reply that
 * needs no upload: direction OUTBOUND, state SYNCED, readAt 0, and a random UUID as its id.
 * InstabugMessageUploaderService posts only messages set to READY_TO_BE_SENT, and then sets them
 * to SENT. isInbound drives the user's-own side in the chat rows.
 */
package com.instabug.library.messaging.model;

import com.instabug.library.model.Attachment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * One message of a chat. INBOUND marks the user's own messages (into the backend), OUTBOUND the
 * team's replies.
 */
public class Message {

    public enum Direction {
        INBOUND,
        OUTBOUND
    }

    public enum MessageState {
        READY_TO_BE_SENT,
        SENT,
        SYNCED
    }

    /**
     * Each instance gets a fresh random id unless setId overwrites it.
     */
    private String id = UUID.randomUUID().toString();
    /**
     * The uploader changes this for every message of a chat when the backend gives the chat a new
     * id.
     */
    private String chatId;
    private String body;
    private String senderName;
    private String senderAvatarUrl;
    private long messagedAt;
    /**
     * Seconds when set by Chat.markMessagesAsRead; setReadAt(0) makes a message count as unread
     * again.
     */
    private long readAt;
    private Direction direction = Direction.OUTBOUND;
    private MessageState messageState = MessageState.SYNCED;
    /**
     * Final with no setter; attachments are added to the list that getAttachments returns.
     */
    private final List<Attachment> attachments = new ArrayList<>();
    /**
     * Starts as an empty list, but setActions can replace it with null.
     */
    private List<String> actions = new ArrayList<>();

    public String getId() {
        return id;
    }

    public Message setId(String id) {
        this.id = id;
        return this;
    }

    public String getChatId() {
        return chatId;
    }

    public Message setChatId(String chatId) {
        this.chatId = chatId;
        return this;
    }

    public String getBody() {
        return body;
    }

    public Message setBody(String body) {
        this.body = body;
        return this;
    }

    public String getSenderName() {
        return senderName;
    }

    public Message setSenderName(String senderName) {
        this.senderName = senderName;
        return this;
    }

    public String getSenderAvatarUrl() {
        return senderAvatarUrl;
    }

    public Message setSenderAvatarUrl(String senderAvatarUrl) {
        this.senderAvatarUrl = senderAvatarUrl;
        return this;
    }

    public long getMessagedAt() {
        return messagedAt;
    }

    public Message setMessagedAt(long messagedAt) {
        this.messagedAt = messagedAt;
        return this;
    }

    public long getReadAt() {
        return readAt;
    }

    public Message setReadAt(long readAt) {
        this.readAt = readAt;
        return this;
    }

    /**
     * A message is read once it has a read time.
     */
    public boolean isRead() {
        return readAt != 0;
    }

    public boolean isInbound() {
        return direction == Direction.INBOUND;
    }

    public Message setDirection(Direction direction) {
        this.direction = direction;
        return this;
    }

    public MessageState getMessageState() {
        return messageState;
    }

    public Message setMessageState(MessageState messageState) {
        this.messageState = messageState;
        return this;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public List<String> getActions() {
        return actions;
    }

    public Message setActions(List<String> actions) {
        this.actions = actions;
        return this;
    }

    @Override
    public String toString() {
        return "Message " + id + " in " + chatId + ": " + body;
    }

    /**
     * Oldest first.
     */
    public static class TimeComparator implements Comparator<Message> {
        @Override
        public int compare(Message a, Message b) {
            // Compares the values rather than subtracting them, since the difference of two longs
            // can overflow an int. Example: messagedAt 5 and 9 give -1, so the message from 5
            // sorts first; equal times give 0.
            return a.getMessagedAt() < b.getMessagedAt() ? -1 : a.getMessagedAt() > b.getMessagedAt() ? 1 : 0;
        }
    }
}
