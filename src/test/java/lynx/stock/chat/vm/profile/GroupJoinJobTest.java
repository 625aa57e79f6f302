package lynx.stock.chat.vm.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.view.View;

import java.util.Collections;

import kik.core.datatypes.Group;
import kik.core.net.outgoing.GetGroupKikCodeRequest;
import kik.core.net.outgoing.GroupCreationRequest;

import lynx.stock.R;
import lynx.stock.chat.fragment.KikChatFragment;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.databinding.ActivityChatBinding;
import lynx.stock.net.communicator.Communicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A public group found by its hashtag, and a group whose invite link (its code) came in a
 * message, each previewed with its owner and joined; the message shows in a bubble with the invite
 * on a card under it, clear of the next message.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GroupJoinJobTest {
    private ProfileJobs app;
    private Communicator owner;

    @Before
    public void start() throws Throwable {
        app = new ProfileJobs("guest");
        owner = app.account("owner");
    }

    @After
    public void stop() {
        app.stop();
    }

    private Group ownersGroup(String name) throws Exception {
        return ((GroupCreationRequest) Screens.await(owner.sendPacket(new GroupCreationRequest(null, name, name,
                ProfileJobs.jid("owner"), Collections.<String>emptyList())))).getGroup();
    }

    /** On the preview: the owner is named, Join joins; the group's chat opens and the server counts the app's user in. */
    private KikChatFragment joinFromPreview(Group group) throws Exception {
        View preview = ProfileJobs.<android.support.v4.app.Fragment>next().getView();
        assertTrue("the owner is named", ProfileJobs.waitFor(() -> ProfileJobs.shownText(preview, "owner T") != null));
        ProfileJobs.tapText(preview, "Join Group");
        KikChatFragment chat = ProfileJobs.next();
        assertEquals(group.getIdentifier(), chat.getConversation().getOwnerId());
        assertTrue("the server has the app's user as a member", ProfileJobs.isMember(owner, group.getIdentifier(), "guest"));
        return chat;
    }

    /** Where the view showing text sits on the screen. */
    private static Rect shown(View screen, String text) {
        Rect where = new Rect();
        ProfileJobs.shownText(screen, text).getGlobalVisibleRect(where);
        return where;
    }

    @Test
    public void aHashtagAndAnInviteLinkEachPreviewAGroupThatIsJoined() throws Throwable {
        Group cats = ownersGroup("#cats");
        Activity chats = Screens.launch();
        Screens.tap(chats.getWindow().getDecorView(), R.id.public_groups_button);
        View search = ProfileJobs.<android.support.v4.app.Fragment>next().getView();
        Screens.type(search, R.id.search_bar_search_field, "cats");
        ProfileJobs.tapText(search, "#cats");
        joinFromPreview(cats);

        Group hikers = ownersGroup("#hikers");
        String code = ((GetGroupKikCodeRequest) Screens.await(owner.sendPacket(
                GetGroupKikCodeRequest.GetGroupKikCodeRequestWithShortTimeout(null, hikers.getIdentifier())))).getCode();
        String said = "come along: http://chat.example/g/" + code + " see you there";
        ProfileJobs.say(owner, ProfileJobs.jid("guest"), said);
        ProfileJobs.say(owner, ProfileJobs.jid("guest"), "bring water");
        View chat = ProfileJobs.openChat(ProfileJobs.jid("owner")).getView();
        assertTrue(ProfileJobs.shows(chat, "owner invited you to a group") && ProfileJobs.shows(chat, "bring water"));
        // the message in a bubble, clear of the screen's edge, the invite on a card under it, clear of the next message
        Rect message = shown(chat, said);
        Rect invite = shown(chat, "owner invited you to a group");
        Rect next = shown(chat, "bring water");
        assertTrue("the message sits in a bubble, off the edge", ProfileJobs.shownText(chat, said).getBackground() != null && message.left > 0);
        assertTrue("the invite is a card under it", ProfileJobs.shownText(chat, "owner invited you to a group").getBackground() != null
                && invite.left > 0 && invite.top >= message.bottom);
        assertTrue("clear of the next message", next.top > invite.bottom);
        // the invite, tapped
        ProfileJobs.tapText(chat, "owner invited you to a group");
        KikChatFragment joined = joinFromPreview(hikers);
        // the group joined by its link is named by its hashtag, as the preview named it
        android.widget.TextView title = ((ActivityChatBinding) DataBindingUtil.getBinding(joined.getView())).titleText;
        boolean named = ProfileJobs.waitFor(() -> "#hikers".equals(String.valueOf(title.getText())));
        assertTrue("the chat's title, was " + title.getText(), named);
        Activity list = Screens.launch();
        assertTrue("the chat list's row", ProfileJobs.shows(list.getWindow().getDecorView(), "#hikers"));
        View info = ProfileJobs.openInfo(hikers.getIdentifier()).getView();
        assertTrue("group info's header", ProfileJobs.shows(info, "#hikers"));
    }
}
