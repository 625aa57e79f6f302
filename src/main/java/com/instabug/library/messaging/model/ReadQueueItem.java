/*
 * One pending read receipt filled by setters; the uploader posts its message_id and read_at to the
 * chat's read endpoint. With no equals override, instances compare by identity.
 */
package com.instabug.library.messaging.model;

/**
 * Tells the backend that a message was read, and when.
 */
public class ReadQueueItem {

    private String chatId;
    private String messageId;
    private long readAt;

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public long getReadAt() {
        return readAt;
    }

    public void setReadAt(long readAt) {
        this.readAt = readAt;
    }
}
