package lynx.stock.chat.vm.chats.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import kik.core.datatypes.Contact;

import lynx.stock.chat.vm.Launcher;
import lynx.stock.chat.vm.profile.ProfileJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 8, from the signed-in app's start on the messaging server's stand-in: a search lists the
 * matching friend, and a name no friend has gets a username row that the server's lookup fills.
 */
@RunWith(RobolectricTestRunner.class)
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
        ChatsSearchResultsViewModel search = new ChatsSearchResultsViewModel("test");
        search.attach(app.core, Launcher.host());

        search.search("bob");
        assertEquals(bob.getIdentifier(), search.getItemKey(0));
        assertEquals(1, search.getCount());

        search.search("dave");
        assertEquals(1, search.getCount());
        UsernameSearchResult row = (UsernameSearchResult) search.getItem(0);
        assertTrue("the server knows dave", ProfileJobs.waitFor(() -> row.isFound().toBlocking().first()));
    }
}
