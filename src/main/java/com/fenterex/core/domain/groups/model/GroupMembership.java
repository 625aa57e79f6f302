/*
 * A group's membership state: Jid sets for members, admins, pending members, subscribers and
 * blocked users, plus a member limit, rank, permissions and two flags. Display name, nickname and
 * status may be null.
 */
package com.fenterex.core.domain.groups.model;

import com.fenterex.core.network.xmpp.jid.Jid;

import java.util.Set;

import javax.annotation.Nullable;

import kik.core.datatypes.MemberPermissions;

public interface GroupMembership {
    Set<Jid> getAdmins();

    Set<Jid> getBlocked();

    @Nullable
    String getDisplayName();

    long getJoinedAt();

    Jid getJid();

    Set<Jid> getMembers();

    Set<Jid> getPendingMembers();

    int getMaxMembers();

    @Nullable
    String getNickname();

    MemberPermissions getPermissions();

    int getRank();

    Set<Jid> getSubscribers();

    @Nullable
    String getStatus();

    boolean isAdmin();

    boolean isMuted();
}
