/*
 * Read-only description of a group. The member count is reported separately from the member set,
 * and name, description, join token and picture URL may be null.
 */
package com.fenterex.core.domain.groups.model;

import com.fenterex.core.network.xmpp.jid.Jid;

import java.util.Set;

import javax.annotation.Nullable;

public interface GroupInfo {
    @Nullable
    String getDescription();

    String getHashtag();

    @Nullable
    String getJoinToken();

    Jid getJid();

    int getMaxSize();

    Set<GroupEntry> getMembers();

    int getMemberCount();

    @Nullable
    String getName();

    @Nullable
    String getPicUrl();

    Set<GroupEntry> getOwners();

    Set<GroupEntry> getAdmins();
}
