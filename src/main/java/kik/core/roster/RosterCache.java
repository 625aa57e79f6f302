package kik.core.roster;

import com.fenterex.core.cache.RosterLookup;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.entity.model.EntityCommon;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kik.core.interfaces.IdListStore;

/**
 * The roster kept for the signed-in account: its entries by jid, and the store of the ids it holds.
 */
public class RosterCache implements RosterLookup {
    private final RosterSource source;
    private final IdListStore ids;
    private final Map<Jid, EntityCommon.EntityUserRosterEntry> entries = new ConcurrentHashMap<>();

    public RosterCache(RosterSource source, IdListStore ids) {
        this.source = source;
        this.ids = ids;
    }

    @Nullable
    @Override
    public EntityCommon.EntityUserRosterEntry getRosterEntry(@Nonnull Jid jid) {
        return entries.get(jid);
    }

    /** Keeps each entry under its jid and puts the new ids in the id store, in place of the ids it held. */
    @Override
    public boolean addEntries(@Nonnull List<EntityCommon.EntityUserRosterEntry> list) {
        List<String> added = new ArrayList<>();
        for (EntityCommon.EntityUserRosterEntry entry : list) {
            Jid jid = Jid.fromBareUserJid(entry.getId());
            if (entries.put(jid, entry) == null) {
                added.add(jid.toString());
            }
        }
        return added.isEmpty() || ids == null || ids.replaceIds(added);
    }

    @Override
    public boolean removeEntry(@Nonnull Jid jid) {
        return entries.remove(jid) != null;
    }

    @Override
    public int removeEntries(@Nonnull List<Jid> list) {
        int count = 0;
        for (Jid jid : list) {
            if (removeEntry(jid)) {
                count++;
            }
        }
        return count;
    }
}
