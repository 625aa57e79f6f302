/*
 * Holds a group's membership state. Most of it is set through the constructor, and pendingMembers
 * and maxMembers are added afterwards by withLimits. Until withLimits is called, getPendingMembers
 * returns an empty set and getMaxMembers returns 0. Each Set getter returns a fresh HashSet copy,
 * so callers can change the result without touching this object.
 */
package com.fenterex.core.domain.groups.model;

import java.util.HashSet;
import java.util.Set;

import com.fenterex.core.network.xmpp.jid.Jid;

import kik.core.datatypes.MemberPermissions;

public final class GroupMembershipImpl implements GroupMembership {
    private Set<Jid> admins;
    private Set<Jid> blocked;
    private final String displayName;
    private final boolean isAdmin;
    private final long joinedAt;
    private final Jid jid;
    private Set<Jid> members;
    private final boolean muted;
    private final String nickname;
    private final MemberPermissions permissions;
    private final int rank;
    private final String status;
    private Set<Jid> subscribers;
    private Set<Jid> pendingMembers = new HashSet<>();
    private int maxMembers;

    /**
     * The sets are stored without copying, so later changes to the caller's sets show through the
     * getters. None may be null, because each getter copies with new HashSet, which throws
     * NullPointerException on null.
     */
    public GroupMembershipImpl(Jid jid, String displayName, String nickname, String status, long joinedAt, Set<Jid> members, Set<Jid> admins, Set<Jid> subscribers, Set<Jid> blocked, boolean isAdmin, MemberPermissions permissions, boolean muted, int rank) {
        this.jid = jid;
        this.displayName = displayName;
        this.nickname = nickname;
        this.status = status;
        this.joinedAt = joinedAt;
        this.members = members;
        this.admins = admins;
        this.subscribers = subscribers;
        this.blocked = blocked;
        this.isAdmin = isAdmin;
        this.permissions = permissions;
        this.rank = rank;
        this.muted = muted;
    }

    /** The pending members and the group's maximum size, which the group's screens read. */
    public final GroupMembershipImpl withLimits(Set<Jid> pendingMembers, int maxMembers) {
        // Mutates this instance and returns it for chaining. pendingMembers is stored as given, so
        // it must not be null for getPendingMembers to work.
        this.pendingMembers = pendingMembers;
        this.maxMembers = maxMembers;
        return this;
    }

    @Override
    public final Set<Jid> getPendingMembers() {
        return new HashSet<>(this.pendingMembers);
    }

    @Override
    public final int getMaxMembers() {
        return this.maxMembers;
    }

    @Override
    public final Jid getJid() {
        return this.jid;
    }

    @Override
    public final String getDisplayName() {
        return this.displayName;
    }

    @Override
    public final String getNickname() {
        return this.nickname;
    }

    @Override
    public final String getStatus() {
        return this.status;
    }

    @Override
    public final long getJoinedAt() {
        return this.joinedAt;
    }

    @Override
    public final boolean isAdmin() {
        return this.isAdmin;
    }

    @Override
    public final Set<Jid> getMembers() {
        // Makes a new copy on each call; for example, adding a Jid to the returned set leaves the
        // next getMembers result unchanged.
        return new HashSet(this.members);
    }

    @Override
    public final Set<Jid> getAdmins() {
        return new HashSet(this.admins);
    }

    @Override
    public final Set<Jid> getSubscribers() {
        return new HashSet(this.subscribers);
    }

    @Override
    public final Set<Jid> getBlocked() {
        return new HashSet(this.blocked);
    }

    @Override
    public final MemberPermissions getPermissions() {
        return this.permissions;
    }

    @Override
    public final int getRank() {
        return this.rank;
    }

    @Override
    public final boolean isMuted() {
        return this.muted;
    }
}
