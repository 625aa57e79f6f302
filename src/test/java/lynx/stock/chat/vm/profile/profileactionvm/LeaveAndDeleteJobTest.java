/*
 * Runs two flows as the user alice. In the first she leaves a group another account created, which
 * is checked against the server. In the second she deletes a one-to-one chat from the other user's
 * profile, which is checked in the local conversation store. The harness injects that store into
 * this test object right after it is created.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;

import javax.inject.Inject;

import kik.core.datatypes.Group;
import kik.core.interfaces.IConversation;
import kik.core.net.outgoing.GroupCreationRequest;

import lynx.stock.chat.fragment.KikChatFragment;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.vm.profile.ProfileJobs;
import lynx.stock.databinding.ActivityChatBinding;
import lynx.stock.net.communicator.Communicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A group left from its info (the server no longer counts the user in), and a chat deleted from the profile. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LeaveAndDeleteJobTest {
    private ProfileJobs app;
    /**
     * Filled by app.inject during setup, so it stays null until then.
     */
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
    public void aGroupIsLeftAndAChatDeleted() throws Throwable {
        Communicator owner = app.account("owner");
        // The owner creates #hikers with no other members, and the answered request carries the
        // created group.
        Group group = ((GroupCreationRequest) Screens.await(owner.sendPacket(new GroupCreationRequest(null, "#hikers", "#hikers",
                ProfileJobs.jid("owner"), Collections.<String>emptyList())))).getGroup();
        // alice joins the group by its hashtag and lands in its chat.
        KikChatFragment chat = ProfileJobs.joinByHashtag("hikers");
        ((ActivityChatBinding) DataBindingUtil.getBinding(chat.getView())).titleText.performClick();
        android.support.v4.app.Fragment info = ProfileJobs.next();
        assertTrue(ProfileJobs.shows(info.getView(), "Leave Group"));
        // Compared as an exact color value, so only pure red passes.
        assertEquals("the row's title reads in red", Color.RED, ((TextView) ProfileJobs.shownText(info.getView(), "Leave Group")).getCurrentTextColor());
        ProfileJobs.tapText(info.getView(), "Leave Group");
        ProfileJobs.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue("the screen closes once left", ProfileJobs.waitFor(() -> info.getActivity().isFinishing()));
        // Membership is asked of the server through the owner's connection, not read from alice's
        // side.
        assertFalse("the server no longer counts the user in", ProfileJobs.isMember(owner, group.getIdentifier(), "alice"));

        String jid = ProfileJobs.jid("owner");
        // The owner writes to alice before her view of the owner's profile is opened.
        ProfileJobs.say(owner, ProfileJobs.jid("alice"), "hi");
        View profile = ProfileJobs.openInfo(jid).getView();
        ProfileJobs.tapText(profile, "Start Chatting");
        ProfileJobs.tapText(profile, "Delete Chat");
        ProfileJobs.press(DialogInterface.BUTTON_POSITIVE);
        // The chat counts as gone once the store finds no conversation for the owner's jid.
        assertTrue("the chat is gone", ProfileJobs.waitFor(() -> conversations.findConversation(jid) == null));
    }
}
