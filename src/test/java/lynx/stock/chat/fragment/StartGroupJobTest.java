/*
 * Checks that starting a group refuses a taken hashtag and accepts a free one. prepareServer has
 * hiker create a group tagged #hikers over a direct Communicator connection, so that tag is taken
 * before the app starts. The test then types a taken hashtag and a free one into the start-group
 * screen and watches the status text and the create button. It creates the group and checks that a
 * group chat opens. A fresh connection then asks the server whether #climbers is still free.
 */
package lynx.stock.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.util.Collections;

import kik.core.net.outgoing.CheckHashtagUniquenessRequest;
import kik.core.net.outgoing.GroupCreationRequest;

import lynx.stock.R;
import lynx.stock.chat.activity.ChatActivity;
import lynx.stock.net.communicator.Communicator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the chat list's public groups, start a group: a taken hashtag is refused as it is
 * typed, a free one creates the group on the server and opens its chat.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGroupJobTest extends ServerTest {
    @BeforeClass
    public static void prepareServer() throws Exception {
        Screens.account(server, "starter", "secret1");
        Screens.account(server, "hiker", "secret2");
        // The request is awaited before disconnecting, so the hashtag is in place before the test
        // types it.
        Communicator other = Screens.signedIn(server, "hiker", "secret2");
        Screens.await(other.sendPacket(new GroupCreationRequest(null, "g1", "#hikers", "hiker@talk.chat.example",
                Collections.<String>emptyList())));
        other.disconnect();
    }

    @Test
    public void startsAGroupWithAFreeHashtag() throws Exception {
        Activity chats = Screens.logIn("starter", "secret1");
        Screens.tap(chats.getWindow().getDecorView(), R.id.public_groups_button);
        Activity search = Screens.next();
        Screens.tap(search.getWindow().getDecorView(), R.id.add_button);
        KikStartGroupFragment start = Screens.shown(Screens.next());
        View view = start.getView();
        View create = view.findViewById(R.id.start_group_create_button);

        // Typed without the "#" that the group was created with; the test expects the screen to
        // treat it as the same, taken hashtag.
        Screens.type(view, R.id.start_group_hashtag, "hikers");
        // The expected status comes from the string resource, so the check follows changes to its
        // wording.
        String taken = start.getString(R.string.start_group_hashtag_taken);
        assertTrue(Screens.waitFor(() -> taken.equals(Screens.text(view, R.id.start_group_status))));
        assertTrue(!create.isEnabled());

        Screens.type(view, R.id.start_group_hashtag, "climbers");
        assertTrue(Screens.waitFor(create::isEnabled));
        create.performClick();

        // awaitNext, not next, because the chat opens only after the server answers the creation.
        Activity chat = Screens.awaitNext();
        assertTrue(chat instanceof ChatActivity);
        // The conversation's owner id is the new group's jid.
        String jid = ((KikChatFragment) Screens.shown(chat)).getConversation().getOwnerId();
        assertTrue(jid, jid.endsWith("@groups.messenger.example"));
        // A new connection is needed because the one from prepareServer was disconnected.
        Communicator other = Screens.signedIn(server, "hiker", "secret2");
        Object state = ((CheckHashtagUniquenessRequest) Screens.await(other.sendPacket(
                new CheckHashtagUniquenessRequest("#climbers")))).getFinalContext();
        other.disconnect();
        // String.valueOf turns a null final context into "null", which fails the comparison
        // instead of throwing.
        assertEquals("the server has the new group's hashtag", "UNAVAILABLE", String.valueOf(state));
    }
}
