package com.fenterex.core.domain.groups;

import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.network.xmpp.jid.Jid;

import rx.Observable;

/**
 * Group lookups by jid or by invite code, each returned as an Observable.
 */
public interface MemberLookup {
    Observable<GroupMembership> getGroup(Jid jid);

    Observable<GroupMembership> getGroupByInviteCode(String inviteCode);
}
