/*
 * Roster store keyed by Jid, offering a lookup that may return null, a bulk add, and single or
 * bulk removal, with the bulk removal returning an int.
 */
package com.fenterex.core.cache;

import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.entity.model.EntityCommon;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface RosterLookup {
    @Nullable
    EntityCommon.EntityUserRosterEntry getRosterEntry(@Nonnull Jid jid);

    boolean addEntries(@Nonnull List<EntityCommon.EntityUserRosterEntry> entries);

    boolean removeEntry(@Nonnull Jid jid);

    int removeEntries(@Nonnull List<Jid> jids);
}
