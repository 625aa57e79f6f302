package kik.core.roster;

import kik.core.interfaces.IdListStore;

/**
 * The roster kept for the signed-in account: its source and the store of the ids it holds.
 */
public class RosterCache {
    private final RosterSource source;
    private final IdListStore ids;

    public RosterCache(RosterSource source, IdListStore ids) {
        this.source = source;
        this.ids = ids;
    }
}
