package com.fenterex.storage;

/**
 * A voice message's recording and the video made from it, by message id.
 */
public interface VoiceMessageStorage
{
    String getRecordingPath(String messageId);

    String getVideoPath(String messageId);

    void setVideoPath(String messageId, String path);
}
