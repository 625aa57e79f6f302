/*
 * Checks the info screen reached from a group chat's header, with alice signed in and two more
 * accounts on the server. owner creates #hikers with third as a member, and alice joins through
 * the hashtag search. The title tap then opens the info screen, where the member list, the group
 * code dialog and Mute are tested in turn. The code drawn in the dialog is compared with the one
 * owner gets by asking the server directly.
 */
package lynx.stock.chat.vm.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.View;

import java.util.Collections;

import javax.inject.Inject;

import kik.core.datatypes.Group;
import kik.core.interfaces.IConversation;
import kik.core.net.outgoing.GetGroupKikCodeRequest;
import kik.core.net.outgoing.GroupCreationRequest;

import lynx.stock.chat.fragment.Screens;
import lynx.stock.databinding.ActivityChatBinding;
import lynx.stock.net.communicator.Communicator;
import lynx.stock.video.ChatScreen;
import lynx.stock.widget.KikCodeImageView;

import com.fenterex.scan.GroupKikCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** A group's info, from its chat's header, lists its members, shows the group's code and mutes its notifications. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GroupInfoJobTest {
    private ProfileJobs app;
    @Inject IConversation conversations;

    @Before
    public void start() throws Throwable {
        app = new ProfileJobs("alice");
        app.inject(this);
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void groupInfoListsTheMembersShowsTheCodeAndMutes() throws Throwable {
        Communicator owner = app.account("owner");
        // third exists only so the group has a second member to list; app keeps its connection and
        // closes it in stop.
        app.account("third");
        // Screens.await blocks until the server replies, and the answered request carries the
        // group the server made, whose identifier is used below.
        Group group = ((GroupCreationRequest) Screens.await(owner.sendPacket(new GroupCreationRequest(null, "#hikers", "#hikers",
                ProfileJobs.jid("owner"), Collections.singletonList(ProfileJobs.jid("third")))))).getGroup();
        View chat = ProfileJobs.joinByHashtag("hikers").getView();
        ((ActivityChatBinding) DataBindingUtil.getBinding(chat)).titleText.performClick();
        View info = ProfileJobs.<android.support.v4.app.Fragment>next().getView();
        assertTrue("the members are listed", ProfileJobs.waitFor(() -> ProfileJobs.shownText(info, "You") != null
                && ProfileJobs.shownText(info, "owner") != null && ProfileJobs.shownText(info, "third") != null));

        ProfileJobs.tapText(info, "Group Code");
        // A one-element array lets the lambda below hand out the view it finds, since a lambda can
        // only capture effectively final locals.
        KikCodeImageView[] code = {null};
        // A height above zero means the code view has been laid out, not only added to the dialog.
        assertTrue("the code is drawn", ProfileJobs.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && (code[0] = ChatScreen.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), KikCodeImageView.class)) != null && code[0].getHeight() > 0));
        String servers = ((GetGroupKikCodeRequest) Screens.await(owner.sendPacket(
                GetGroupKikCodeRequest.GetGroupKikCodeRequestWithShortTimeout(null, group.getIdentifier())))).getCode();
        // The invite code drawn must match the one the server gives owner for the same group.
        assertEquals(servers, ((GroupKikCode) code[0].getCode()).getInviteCode());
        // Dismissed so the info screen is back on top for the Mute tap.
        ShadowDialog.getLatestDialog().dismiss();

        ProfileJobs.tapText(info, "Mute");
        assertTrue("the chat is muted", ProfileJobs.waitFor(() -> conversations.getMutedChats().stream()
                .anyMatch(muted -> group.getIdentifier().equals(muted.getOwnerId()))));
    }
}
