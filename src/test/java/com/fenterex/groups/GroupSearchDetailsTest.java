package com.fenterex.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenterex.core.domain.groups.model.GroupInfo;
import com.fenterex.core.domain.groups.model.GroupInfoImpl;
import com.fenterex.ximodel.XiGroupJid;
import com.google.protobuf.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Group preview from a search result (job 30): the search service's details become the group shown. */
@RunWith(RobolectricTestRunner.class)
public class GroupSearchDetailsTest {

    @Test
    public void searchResultBecomesTheGroupPreview() throws Exception {
        GroupSearchService.LimitedGroupDetails details = GroupSearchService.LimitedGroupDetails.newBuilder()
                .setJid(XiGroupJid.newBuilder().setLocalPart("1100_g"))
                .setDisplayData(GroupsCommon.GroupDisplayData.newBuilder()
                        .setGroupName(GroupsCommon.GroupName.newBuilder().setDisplayName("Cats"))
                        .setGroupCode(GroupsCommon.GroupCode.newBuilder().setHashtag("#cats"))
                        .setDisplayPicBaseUrl("https://pics.example/g1"))
                .setMemberCount(12)
                .setMaxGroupSize(50)
                .setGroupJoinToken(GroupsCommon.GroupJoinToken.newBuilder().setToken(ByteString.copyFromUtf8("tok")))
                .build();

        GroupInfo group = GroupInfoImpl.GroupInfoBuilder
                .fromDetails(GroupSearchService.LimitedGroupDetails.parseFrom(details.toByteArray())).build();

        assertEquals("Cats", group.getName());
        assertEquals("#cats", group.getHashtag());
        assertEquals("tok", group.getJoinToken());
        assertEquals(12, group.getMemberCount());
        assertEquals(50, group.getMaxSize());
        assertEquals("https://pics.example/g1/thumb.jpg", group.getPicUrl());
        assertNull(group.getDescription());
    }
}
