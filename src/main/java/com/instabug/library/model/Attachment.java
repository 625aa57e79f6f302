/*
 * A mutable file description with chaining setters, Serializable with only strings, enums and a
 * boolean as fields. The uploader inlines the file at the local path and sends type, MIME type and
 * duration alongside it.
 */
package com.instabug.library.model;

import java.io.Serializable;

/**
 * A file sent with a report or a chat message.
 */
public class Attachment implements Serializable {

    public enum Type {
        MAIN_SCREENSHOT,
        IMAGE,
        AUDIO,
        VIDEO
    }

    public enum AttachmentState {
        OFFLINE,
        SYNCED
    }

    private String localPath;
    private String url;
    private Type type;
    /**
     * A string sent as-is in the upload's "duration" field.
     */
    private String duration;
    /**
     * Starts OFFLINE; InstabugMessageUploaderService sets SYNCED after the message holding the
     * attachment is posted.
     */
    private AttachmentState attachmentState = AttachmentState.OFFLINE;
    private boolean videoEncoded;

    public String getLocalPath() {
        return localPath;
    }

    public Attachment setLocalPath(String localPath) {
        this.localPath = localPath;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public Attachment setUrl(String url) {
        this.url = url;
        return this;
    }

    public Type getType() {
        return type;
    }

    public Attachment setType(Type type) {
        this.type = type;
        return this;
    }

    /**
     * The MIME type told by the type, e.g. "image/png".
     */
    public String getFileType() {
        // A null type gives the generic binary MIME type instead of failing in the switch.
        if (type == null) {
            return "application/octet-stream";
        }
        switch (type) {
            case AUDIO:
                return "audio/mp4";
            case VIDEO:
                return "video/mp4";
            // IMAGE and MAIN_SCREENSHOT both land here and are sent as PNG.
            default:
                return "image/png";
        }
    }

    public String getDuration() {
        return duration;
    }

    public Attachment setDuration(String duration) {
        this.duration = duration;
        return this;
    }

    public AttachmentState getAttachmentState() {
        return attachmentState;
    }

    public Attachment setAttachmentState(AttachmentState attachmentState) {
        this.attachmentState = attachmentState;
        return this;
    }

    public boolean isVideoEncoded() {
        return videoEncoded;
    }

    public Attachment setVideoEncoded(boolean videoEncoded) {
        this.videoEncoded = videoEncoded;
        return this;
    }
}
