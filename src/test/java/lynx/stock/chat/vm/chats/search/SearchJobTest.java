package lynx.stock.chat.vm.chats.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.View;

import kik.core.datatypes.Contact;

import lynx.stock.R;
import lynx.stock.chat.activity.FragmentWrapperActivity;
import lynx.stock.chat.fragment.MvvmFragment;
import lynx.stock.chat.vm.Launcher;
import lynx.stock.databinding.ChatSearchViewBinding;
import lynx.stock.chat.vm.profile.ProfileJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Job 8, from the signed-in app's start on the messaging server's stand-in: the chat list's search
 * lists the matching friend, and a name no friend has gets a username row that the server's lookup
 * fills; tapping it opens that user's profile.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchJobTest {
    private ProfileJobs app;

    @Before
    public void start() throws Throwable {
        app = new ProfileJobs("alice");
        app.account("dave");
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void aFriendIsFoundAndAnotherUsernameIsLookedUpOnTheServer() throws Throwable {
        Contact bob = new Contact(ProfileJobs.jid("bob"));
        bob.setUsername("bob");
        bob.setDisplayName("Bob Builder");
        bob.setInRoster(true);
        app.roster.updateContact(bob);
        // the search above the chat list
        View list = ((FragmentWrapperActivity) Launcher.launch()).getFragment().getView();
        ChatSearchViewBinding search = DataBindingUtil.getBinding(list.findViewById(R.id.chat_search));
        java.lang.reflect.Field shown = ChatSearchViewBinding.class.getDeclaredField("mSearchViewModel");
        shown.setAccessible(true);
        ChatsSearchResultsViewModel results = (ChatsSearchResultsViewModel) shown.get(search);

        search.chatSearchBar.getSearchField().setText("bob");
        assertEquals(bob.getIdentifier(), results.getItemKey(0));
        assertEquals(1, results.getCount());

        search.chatSearchBar.getSearchField().setText("dave");
        assertEquals(1, results.getCount());
        UsernameSearchResult row = (UsernameSearchResult) results.getItem(0);
        assertTrue("the server knows dave", ProfileJobs.waitFor(() -> row.isFound().toBlocking().first()));
        // tapping the row opens dave's profile
        row.onTapped();
        assertTrue(ProfileJobs.next() instanceof MvvmFragment);
    }
}
