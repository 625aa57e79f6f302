package kik.core.datatypes;

/**
 * The stored state of a conversation: the time of its latest activity.
 */
public class MediaUpload {
    private long timestamp;

    public MediaUpload(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
