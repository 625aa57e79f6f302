package lynx.stock.chat.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import java.util.Collections;

import kik.core.net.outgoing.GroupCreationRequest;

import lynx.server.MessagingServer;
import lynx.stock.R;
import lynx.stock.chat.view.TransitionableSearchBarViewImpl;
import lynx.stock.net.communicator.Communicator;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 29 on the screens, from the launcher: the chat list's public groups open the search, where a
 * typed hashtag lists the public group another user made with it.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicGroupSearchScreenJobTest {
    private static MessagingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.server();
        Screens.account(server, "seeker", "secret1");
        Screens.account(server, "hiker", "secret2");
        Communicator other = Screens.signedIn(server, "hiker", "secret2");
        Screens.await(other.sendPacket(new GroupCreationRequest(null, "g1", "#hikers", "hiker@talk.chat.example",
                Collections.<String>emptyList())));
        other.disconnect();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aTypedHashtagListsThePublicGroup() throws Exception {
        Activity chats = Screens.logIn("seeker", "secret1");
        Screens.tap(chats.getWindow().getDecorView(), R.id.public_groups_button);
        PublicGroupSearchFragment search = Screens.shown(Screens.next());
        TransitionableSearchBarViewImpl bar = (TransitionableSearchBarViewImpl) search.getView().findViewById(R.id.floating_search_bar);
        bar.getSearchField().setText("hikers");
        RecyclerView results = (RecyclerView) search.getView().findViewById(R.id.public_group_search_results);
        assertTrue("the group is listed", Screens.waitFor(() -> {
            StringBuilder shown = new StringBuilder();
            Screens.collectText(results, shown);
            return shown.toString().contains("#hikers");
        }));
    }
}
