package kik.core.datatypes;

/**
 * The stored state of a conversation: the time of its latest activity.
 */
public class ConversationState {
    private long timestamp;
    private boolean retained;

    public ConversationState(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /** Whether the conversation is kept after its contact was blocked. */
    public boolean isRetained() {
        return retained;
    }

    public void setRetained(boolean retained) {
        this.retained = retained;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
