/*
 * Tracks one trophy's unlocked and seen state and picks its display resources from its TrophyType.
 */
package kik.core.datatypes;

import kik.core.manager.trophy.TrophyType;

public final class TrophyProgress {

    private boolean unlocked;
    private boolean seen;
    private final TrophyType type;

    public TrophyProgress(TrophyType type, boolean unlocked, boolean seen) {
        this.unlocked = unlocked;
        this.seen = seen;
        this.type = type;
    }

    /**
     * Shows the locked image until the trophy is unlocked.
     */
    public final int getImageId() {
        return this.unlocked ? this.type.getImageId() : this.type.getLockedImageId();
    }

    public final int getTitleStringId() {
        return this.type.getTitleStringId();
    }

    public final int getDescriptionStringId() {
        return this.type.getDescriptionStringId();
    }

    public final boolean isUnlocked() {
        return unlocked;
    }

    /**
     * True only while the trophy is unlocked and not yet seen. No method clears seen, so once
     * markSeen runs this stays false.
     */
    public final boolean isNewlyUnlocked() {
        return this.unlocked && !this.seen;
    }

    public final boolean isSeen() {
        return seen;
    }

    public final void markSeen() { this.seen = true; }

    public final TrophyType getType() {
        return type;
    }
}
