/*
 * Builds GroupInfo values from one of two sources. One is a stored group record together with its
 * member, admin and owner sets. The other is a limited search result that carries only display
 * data, a count and a join token. Both factories start a GroupInfoBuilder, run the picture URL
 * through withThumbnail and fill the remaining fields. build then hands the builder's values to
 * the private constructor, and the getters return them as they are.
 */
package com.fenterex.core.domain.groups.model;

import com.fenterex.groups.GroupSearchService;
import com.fenterex.groups.GroupsCommon;
import com.fenterex.ximodel.XiGroupJid;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kik.core.datatypes.GroupData;
import kik.core.datatypes.Jid;

public final class GroupInfoImpl implements GroupInfo {
    private final Set<GroupEntry> admins;
    private final String description;
    private final String hashtag;
    private final com.fenterex.core.network.xmpp.jid.Jid jid;
    private final String joinToken;
    private final int maxSize;
    private final int memberCount;
    private final Set<GroupEntry> members;
    private final String name;
    private final Set<GroupEntry> owners;
    private final String picUrl;

    /**
     * Sets start empty and maxSize starts at 50. Both factories replace maxSize, and fromDetails
     * leaves the three entry sets empty.
     */
    public static final class GroupInfoBuilder {
        private Set<GroupEntry> admins = new HashSet();
        private String description;
        private String hashtag;
        private final com.fenterex.core.network.xmpp.jid.Jid jid;
        private String joinToken;
        private int maxSize = 50;
        private int memberCount;
        private Set<GroupEntry> members = new HashSet();
        private String name;
        private Set<GroupEntry> owners = new HashSet();
        private String picUrl;

        private GroupInfoBuilder(@Nonnull com.fenterex.core.network.xmpp.jid.Jid jid) {
            this.jid = jid;
        }

        private GroupInfoBuilder withThumbnail(String picUrl) {
            // Appends /thumb.jpg unless the URL is null or already ends with it, so a repeat call
            // changes nothing: base becomes base/thumb.jpg and stays that way.
            this.picUrl = (picUrl == null || picUrl.endsWith("/thumb.jpg")) ? picUrl : picUrl + "/thumb.jpg";
            return this;
        }

        public static GroupInfoBuilder fromRecord(GroupData groupData, Set<GroupEntry> members, Set<GroupEntry> admins, Set<GroupEntry> owners) {
            // The record's jid string is parsed into the network Jid type.
            GroupInfoBuilder builder = new GroupInfoBuilder(com.fenterex.core.network.xmpp.jid.Jid.parse(groupData.getJid())).withThumbnail(groupData.getPicUrl());
            builder.name = groupData.getName();
            builder.hashtag = groupData.getHashtag();
            // Each set is copied into a new HashSet, so later changes to the caller's sets do not
            // reach the built GroupInfo.
            builder.members = new HashSet(members);
            // A new builder starts at 0, so the count comes from the size of members.
            if (builder.memberCount <= 0) {
                builder.memberCount = members.size();
            }
            builder.admins = new HashSet(admins);
            builder.owners = new HashSet(owners);
            builder.joinToken = groupData.getJoinToken();
            builder.description = groupData.getDescription();
            builder.maxSize = groupData.getMaxSize();
            return builder;
        }

        public static GroupInfoBuilder fromDetails(GroupSearchService.LimitedGroupDetails limitedGroupDetails) {
            // new String(byte[]) decodes the token bytes with the platform default charset.
            String joinToken = new String(limitedGroupDetails.getGroupJoinToken().getToken().toByteArray());
            GroupsCommon.GroupDisplayData displayData = limitedGroupDetails.getDisplayData();
            XiGroupJid jid = limitedGroupDetails.getJid();
            // The search result's jid is rebuilt from its local part and a fixed groups domain,
            // then converted to the network Jid through fromKey.
            GroupInfoBuilder builder = new GroupInfoBuilder(jid != null ? com.fenterex.core.network.xmpp.jid.Jid.fromKey(new Jid(jid.getLocalPart(), "groups.messenger.example", null)) : null).withThumbnail(displayData.getDisplayPicBaseUrl());
            builder.name = displayData.getGroupName().getDisplayName();
            builder.hashtag = displayData.getGroupCode().getHashtag();
            // The count comes straight from the search result, not from a member set, which stays
            // empty on this path.
            builder.memberCount = limitedGroupDetails.getMemberCount();
            builder.joinToken = joinToken;
            builder.maxSize = limitedGroupDetails.getMaxGroupSize();
            return builder;
        }

        public final GroupInfo build() {
            // Arguments must follow the constructor's order. memberCount and maxSize are both int,
            // so swapping them would compile and silently exchange the values. The sets are passed
            // without copying.
            return new GroupInfoImpl(this.jid, this.name, this.hashtag, this.picUrl, this.members, this.admins, this.owners, this.joinToken, this.description, this.memberCount, this.maxSize);
        }
    }

    private GroupInfoImpl(com.fenterex.core.network.xmpp.jid.Jid jid, String name, String hashtag, String picUrl, Set<GroupEntry> members, Set<GroupEntry> admins, Set<GroupEntry> owners, String joinToken, String description, int memberCount, int maxSize) {
        this.jid = jid;
        this.name = name;
        this.hashtag = hashtag;
        this.picUrl = picUrl;
        this.maxSize = maxSize;
        this.members = members;
        this.admins = admins;
        this.owners = owners;
        this.joinToken = joinToken;
        this.description = description;
        this.memberCount = memberCount;
    }

    @Override
    public final com.fenterex.core.network.xmpp.jid.Jid getJid() {
        return this.jid;
    }

    @Override
    @Nullable
    public final String getName() {
        return this.name;
    }

    @Override
    public final String getHashtag() {
        return this.hashtag;
    }

    @Override
    @Nullable
    public final String getPicUrl() {
        return this.picUrl;
    }

    @Override
    public final Set<GroupEntry> getMembers() {
        // Returns the stored set itself, not a copy, so a change made through it is visible to
        // every holder of this GroupInfo.
        return this.members;
    }

    @Override
    public final Set<GroupEntry> getAdmins() {
        return this.admins;
    }

    @Override
    public final Set<GroupEntry> getOwners() {
        return this.owners;
    }

    @Override
    public final int getMemberCount() {
        return this.memberCount;
    }

    @Override
    public final String getJoinToken() {
        return this.joinToken;
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final int getMaxSize() {
        return this.maxSize;
    }
}
