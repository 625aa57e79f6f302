/*
 * Callers subscribe to the returned Completable to learn whether a group change finished or
 * failed.
 */
package com.fenterex.core.domain.groups;

import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.info.UserInfo;
import com.fenterex.core.network.xmpp.jid.Jid;

import java.util.Set;

import rx.Completable;

/**
 * Group mutation operations. Every method returns Completable and none returns group data. setMemberRole
 * takes the role as an int.
 */
public interface GroupOperations {
    Completable promoteMember(Jid group, Jid member);

    Completable addMembers(Jid group, Set<Jid> members);

    Completable joinGroupByInviteCode(String inviteCode, Jid jid, String inviteSource);

    Completable leaveGroup(Jid jid);

    Completable demoteMember(Jid group, Jid member);

    Completable setMemberRole(int role, Jid jid);

    Completable setMaxMembers(int maxMembers, Jid jid);

    Completable setPicture(Jid jid, byte[] picture);

    /**
     * Unlike joinGroupByInviteCode, this join also takes the group name and a csid value.
     */
    Completable joinGroup(String groupName, String inviteCode, Jid jid, String csid, String inviteSource);

    /**
     * Identifies the member and the group by object rather than by Jid, plus a ban flag.
     */
    Completable removeMember(UserInfo user, GroupMembership group, boolean ban);
}
