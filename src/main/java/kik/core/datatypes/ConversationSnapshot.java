package kik.core.datatypes;

/**
 * A saved snapshot of a conversation's state: its owner, whether it is snoozed and since when
 * it is pending, and whether it is resolved.
 */
public class ConversationSnapshot {
    private final String ownerId;
    private final boolean snoozed;
    private final long pendingSince;
    private final boolean resolved;

    public ConversationSnapshot(String ownerId, boolean snoozed, long pendingSince, boolean resolved) {
        this.ownerId = ownerId;
        this.snoozed = snoozed;
        this.pendingSince = pendingSince;
        this.resolved = resolved;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public boolean isSnoozed() {
        return snoozed;
    }

    public long getPendingSince() {
        return pendingSince;
    }

    public boolean isResolved() {
        return resolved;
    }
}
