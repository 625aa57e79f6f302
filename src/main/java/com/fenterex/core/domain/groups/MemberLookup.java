package com.fenterex.core.domain.groups;

import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.network.xmpp.jid.Jid;

import rx.Observable;

/**
 * Lookups by jid or by name, each returned as an Observable.
 */
public interface MemberLookup {
    Observable<GroupMembership> getMember(Jid jid);

    Observable<GroupMembership> getMemberByName(String name);
}
