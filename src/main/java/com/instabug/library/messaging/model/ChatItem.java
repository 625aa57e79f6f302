/*
 * A plain holder whose setters return this, so a row can be built in one chained expression.
 * MessagesAdapter reads type, body, inbound, localPath, url and actions; the other fields are
 * carried for callers.
 */
package com.instabug.library.messaging.model;

import java.util.List;

/**
 * One row of the chat screen: a text message or one attachment of a message.
 */
public class ChatItem {

    /**
     * Picks the row's label and what a tap opens in MessagesAdapter; MESSAGE shows the body.
     */
    public enum Type {
        MESSAGE,
        IMAGE,
        AUDIO,
        VIDEO
    }

    /**
     * audioState has no default and is null until set.
     */
    public enum AudioState {
        NONE,
        PLAYING
    }

    private Type type;
    private String body;
    private String senderAvatarUrl;
    /**
     * It is 0 until set.
     */
    private long messagedAt;
    /**
     * Used to open an image or audio row only when localPath is null.
     */
    private String url;
    private String localPath;
    /**
     * True puts the row on the end side (the user's own message), false on the start side.
     */
    private boolean inbound;
    private AudioState audioState;
    private boolean videoEncoded;
    /**
     * May be null; MessagesAdapter checks for null or empty and opens only the first entry.
     */
    private List<String> actions;

    public Type getType() {
        return type;
    }

    public ChatItem setType(Type type) {
        this.type = type;
        return this;
    }

    public String getBody() {
        return body;
    }

    public ChatItem setBody(String body) {
        this.body = body;
        return this;
    }

    public String getSenderAvatarUrl() {
        return senderAvatarUrl;
    }

    public ChatItem setSenderAvatarUrl(String senderAvatarUrl) {
        this.senderAvatarUrl = senderAvatarUrl;
        return this;
    }

    public long getMessagedAt() {
        return messagedAt;
    }

    public ChatItem setMessagedAt(long messagedAt) {
        this.messagedAt = messagedAt;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public ChatItem setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getLocalPath() {
        return localPath;
    }

    public ChatItem setLocalPath(String localPath) {
        this.localPath = localPath;
        return this;
    }

    public boolean isInbound() {
        return inbound;
    }

    public ChatItem setInbound(boolean inbound) {
        this.inbound = inbound;
        return this;
    }

    public AudioState getAudioState() {
        return audioState;
    }

    public ChatItem setAudioState(AudioState audioState) {
        this.audioState = audioState;
        return this;
    }

    public boolean isVideoEncoded() {
        return videoEncoded;
    }

    public ChatItem setVideoEncoded(boolean videoEncoded) {
        this.videoEncoded = videoEncoded;
        return this;
    }

    public List<String> getActions() {
        return actions;
    }

    public ChatItem setActions(List<String> actions) {
        this.actions = actions;
        return this;
    }
}
