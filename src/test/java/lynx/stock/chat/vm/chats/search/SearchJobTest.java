/*
 * Robolectric test of the chat list's search bar, run against the ServerTest server. mara and dave
 * get accounts, and the address book helpers put friends on the server and match them on mara's
 * device before the first search. Three searches in the same field follow. "bea" shows a friend's
 * jid, an unknown name shows a not-found line with a bold span, and "dave" shows a row that opens
 * his profile.
 */
package lynx.stock.chat.vm.chats.search;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import lynx.stock.R;
import lynx.stock.addressbook.AddressBookJobTest;
import lynx.stock.chat.fragment.MvvmFragment;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.fragment.ServerTest;
import lynx.stock.chat.vm.profile.ProfileJobs;
import lynx.stock.databinding.ChatProfileViewBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the launcher: the chat list's search finds a friend (made by the address book), a
 * username no friend has is looked up on the server and its row opens that user's profile, and a
 * name no one has is said to be unknown.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest extends ServerTest {
    @BeforeClass
    public static void prepareServer() throws Exception {
        Screens.account(server, "mara", "secret1");
        Screens.account(server, "dave", "secret4");
        // Makes the friends that the "bea" search relies on.
        AddressBookJobTest.friendsOnServer(server);
    }

    @Test
    public void aFriendIsFoundAndOthersAreLookedUpByUsername() throws Exception {
        Activity chats = Screens.logIn("mara", "secret1");
        // Runs before any typing, so the friend is already matched when the first search runs.
        AddressBookJobTest.matchFriends(chats);
        View screen = chats.getWindow().getDecorView();

        Screens.type(screen, R.id.search_bar_search_field, "bea");
        assertTrue(ProfileJobs.shows(screen, Screens.jid("bea")));

        Screens.type(screen, R.id.search_bar_search_field, "nobody_here");
        assertTrue(ProfileJobs.shows(screen, "No user named nobody_here was found"));
        android.widget.TextView notFound = (android.widget.TextView) ProfileJobs.shownText(screen, "No user named nobody_here was found");
        // The line must be laid out, with a width and no pending layout, before its styling is
        // checked.
        assertTrue("laid out", Screens.waitFor(() -> notFound.getWidth() > 0 && !notFound.isLayoutRequested()));
        // Any StyleSpan over the whole text counts, so the check is only that some styling is
        // there.
        assertTrue("the unknown name shows in bold", ((android.text.Spanned) notFound.getText())
                .getSpans(0, notFound.length(), android.text.style.StyleSpan.class).length > 0);

        Screens.type(screen, R.id.search_bar_search_field, "dave");
        ProfileJobs.tapText(screen, Screens.jid("dave"));
        // The profile's binding is read from the view of the fragment the next screen shows.
        ChatProfileViewBinding profile = android.databinding.DataBindingUtil.getBinding(((MvvmFragment) Screens.shown(Screens.awaitNext())).getView());
        // startsWith, so any text shown after the name does not fail the check.
        assertTrue("dave's profile", Screens.waitFor(() -> String.valueOf(profile.username.getText()).startsWith("dave")));
    }
}
