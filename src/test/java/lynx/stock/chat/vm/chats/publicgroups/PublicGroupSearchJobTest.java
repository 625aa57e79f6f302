/*
 * Robolectric test of public group search, run against the server that ServerTest provides. Before
 * the class, three accounts are made, and bob makes two groups through his own connection, named
 * #cats and #catsclub, with dave as their other member. The test logs in as mara, who is in
 * neither group. It opens the public groups cell, agrees to the rules, checks the empty
 * suggestions, searches for "cats" and opens the #cats preview.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import java.util.Collections;

import kik.core.net.outgoing.GroupCreationRequest;

import lynx.stock.R;
import lynx.stock.chat.fragment.MvvmFragment;
import lynx.stock.chat.fragment.PublicGroupIntroFragment;
import lynx.stock.chat.fragment.PublicGroupSearchFragment;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.fragment.ServerTest;
import lynx.stock.chat.vm.profile.ProfileJobs;
import lynx.stock.net.communicator.Communicator;
import lynx.stock.video.ChatScreen;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the launcher: the chat list's public groups cell shows the rules first; once agreed,
 * the screen says there are no suggestions yet, with no spinner left; a typed hashtag lists the
 * group of that hashtag and a related one that another user made, and tapping the first opens its
 * preview.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicGroupSearchJobTest extends ServerTest {
    @BeforeClass
    public static void prepareServer() throws Exception {
        Screens.account(server, "mara", "secret1");
        Screens.account(server, "bob", "secret2");
        Screens.account(server, "dave", "secret3");
        Communicator bob = Screens.signedIn(server, "bob", "secret2");
        // Each creation is awaited, so both groups exist before bob disconnects and before any
        // test runs. Each gets the hashtag twice, bob's jid and a list that holds only dave.
        for (String hashtag : new String[] {"#cats", "#catsclub"}) {
            Screens.await(bob.sendPacket(new GroupCreationRequest(null, hashtag, hashtag, Screens.jid("bob"), Collections.singletonList(Screens.jid("dave")))));
        }
        bob.disconnect();
    }

    @Test
    public void aHashtagSearchAfterTheRulesListsGroupsAndOpensOne() throws Exception {
        Activity chats = Screens.logIn("mara", "secret1");
        ((ViewGroup) chats.findViewById(R.id.call_to_action_cell)).getChildAt(0).performClick();
        // One tap starts two screens, the rules and then the search, and they are taken in that
        // order.
        Activity rules = Screens.next();
        assertTrue(Screens.shown(rules) instanceof PublicGroupIntroFragment);
        Activity search = Screens.next();
        assertTrue(Screens.shown(search) instanceof PublicGroupSearchFragment);
        // Accept is tapped on the rules screen only once both screens are in hand; the search
        // screen is checked afterwards.
        Screens.tap(rules.getWindow().getDecorView(), R.id.public_group_intro_accept_btn);

        View screen = search.getWindow().getDecorView();
        assertTrue(ProfileJobs.shows(screen, "No suggested groups yet"));
        // The spinner is still in the view tree; the check is only that it is not shown.
        assertFalse("no spinner once the suggestions loaded", ChatScreen.find(screen, CircularProgressView.class).isShown());
        // Typed without the '#', yet it must list both hashtag groups.
        Screens.type(screen, R.id.search_bar_search_field, "cats");
        assertTrue(ProfileJobs.shows(screen, "#catsclub"));
        ProfileJobs.tapText(screen, "#cats");
        // awaitNext is used here, since the preview is opened after the tap.
        Activity preview = Screens.awaitNext();
        assertTrue(Screens.shown(preview) instanceof MvvmFragment);
        assertTrue(ProfileJobs.shows(preview.getWindow().getDecorView(), "#cats"));
    }
}
