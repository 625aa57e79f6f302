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
    Completable addMember(Jid jid, Jid jid2);

    Completable addMembers(Jid jid, Set<Jid> set);

    Completable createGroup(String str, Jid jid, String str2);

    Completable leaveGroup(Jid jid);

    Completable removeMember(Jid jid, Jid jid2);

    Completable setMemberRole(int i, Jid jid);

    Completable setMaxMembers(int maxMembers, Jid jid);

    Completable setPicture(Jid jid, byte[] bArr);

    Completable updateGroupInfo(String str, String str2, Jid jid, String str3, String str4);

    Completable updateMembership(UserInfo userInfo, GroupMembership groupMembership, boolean z);
}
