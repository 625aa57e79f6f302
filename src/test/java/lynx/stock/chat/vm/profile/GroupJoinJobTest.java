package lynx.stock.chat.vm.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.util.Collections;

import kik.core.datatypes.Group;
import kik.core.net.outgoing.GetGroupKikCodeRequest;
import kik.core.net.outgoing.GroupCreationRequest;

import lynx.stock.R;
import lynx.stock.chat.fragment.KikChatFragment;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.net.communicator.Communicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Job 30: a public group found by its hashtag, and a group whose invite link (its code) came in a
 * message, each previewed with its owner and joined.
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
    private void joinFromPreview(Group group) throws Exception {
        View preview = ProfileJobs.<android.support.v4.app.Fragment>next().getView();
        assertTrue("the owner is named", ProfileJobs.waitFor(() -> ProfileJobs.shownText(preview, "owner T") != null));
        ProfileJobs.tapText(preview, "Join Group");
        KikChatFragment chat = ProfileJobs.next();
        assertEquals(group.getIdentifier(), chat.getConversation().getOwnerId());
        assertTrue("the server has the app's user as a member", ProfileJobs.isMember(owner, group.getIdentifier(), "guest"));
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

        Group hikers = ownersGroup("Hikers");
        String code = ((GetGroupKikCodeRequest) Screens.await(owner.sendPacket(
                GetGroupKikCodeRequest.GetGroupKikCodeRequestWithShortTimeout(null, hikers.getIdentifier())))).getCode();
        ProfileJobs.say(owner, ProfileJobs.jid("guest"), "come along: http://chat.example/g/" + code + " see you there");
        // the invite under the message, tapped
        ProfileJobs.tapText(ProfileJobs.openChat(ProfileJobs.jid("owner")).getView(), "owner invited you to a group");
        joinFromPreview(hikers);
    }
}
