package com.fenterex.core.domain.groups;

import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.domain.users.info.UserInfo;
import com.fenterex.core.network.xmpp.jid.Jid;

import java.util.Set;

import rx.b_2;

/**
 * Group mutation operations. Every method returns b_2 and none returns group data. setMemberRole
 * takes the role as an int.
 */
public interface GroupOperations {
    b_2 addMember(Jid jid, Jid jid2);

    b_2 addMembers(Jid jid, Set<Jid> set);

    b_2 createGroup(String str, Jid jid, String str2);

    b_2 leaveGroup(Jid jid);

    b_2 removeMember(Jid jid, Jid jid2);

    b_2 setMemberRole(int i, Jid jid);

    b_2 setPicture(Jid jid, byte[] bArr);

    b_2 updateGroupInfo(String str, String str2, Jid jid, String str3, String str4);

    b_2 updateMembership(UserInfo userInfo, GroupMembership groupMembership, boolean z);
}
