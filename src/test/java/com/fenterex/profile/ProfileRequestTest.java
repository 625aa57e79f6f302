package com.fenterex.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fenterex.entity.model.ElementCommon;
import com.fenterex.ximodel.XiBareUserJid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Own profile edits (job 25): a bio and emoji status request keeps its actions on the wire and in a merge. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRequestTest {

    @Test
    public void bioAndEmojiStatusSurviveTheWireAndALaterEditWins() throws Exception {
        ProfileService.SetUserProfileRequest first = ProfileService.SetUserProfileRequest.newBuilder()
                .setId(XiBareUserJid.newBuilder().setLocalPart("me").build())
                .setBio(bio("old bio"))
                .setEmojiStatus(ProfileCommon.EmojiStatusAction.newBuilder()
                        .setActionType(ProfileCommon.EmojiStatusAction.Type.SET)
                        .setElementEmojiStatus(ElementCommon.EmojiStatusElement.newBuilder()
                                .setEmojiStatus(ElementCommon.EmojiStatus.newBuilder().setId("smile")).build())
                        .build())
                .build();

        ProfileService.SetUserProfileRequest read = ProfileService.SetUserProfileRequest.parseFrom(first.toByteArray());
        assertEquals("me", read.getId().getLocalPart());
        assertEquals("old bio", read.getBio().getElementBio().getText());
        assertEquals("smile", read.getEmojiStatus().getElementEmojiStatus().getEmojiStatus().getId());

        ProfileService.SetUserProfileRequest second = ProfileService.SetUserProfileRequest.newBuilder()
                .setBio(bio("new bio")).build();
        ProfileService.SetUserProfileRequest merged = read.toBuilder().mergeRequest(second).build();
        assertEquals("new bio", merged.getBio().getElementBio().getText());
        assertEquals("smile", merged.getEmojiStatus().getElementEmojiStatus().getEmojiStatus().getId());
        assertFalse(merged.hasBackgroundProfilePicExtensionAction());
    }

    private static ProfileCommon.BioAction bio(String text) {
        return ProfileCommon.BioAction.newBuilder().setActionType(ProfileCommon.BioAction.Type.SET)
                .setElementBio(ElementCommon.BioElement.newBuilder().setText(text).build()).build();
    }
}
