package lynx.stock.chat.vm.chats.publicgroups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import javax.inject.Inject;

import kik.core.net.outgoing.GroupCreationRequest;
import kik.core.store.CoreStore;

import lynx.stock.chat.vm.Launcher;
import lynx.stock.chat.vm.ListDataSource;
import lynx.stock.chat.vm.profile.ProfileJobs;
import lynx.stock.net.communicator.Communicator;
import lynx.stock.sdkutils.concurrent.PublicGroupSearchLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 29, from the signed-in app's start on the messaging server's stand-in: a hashtag typed in the
 * public group search finds the public group another user made with it, as the search screen
 * joins its view models.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicGroupSearchJobTest {
    private ProfileJobs app;
    @Inject CoreStore coreStore;

    @Before
    public void start() throws Throwable {
        app = new ProfileJobs("alice");
        Communicator bob = app.account("bob");
        app.account("dave");
        ProfileJobs.await(bob.sendPacket(new GroupCreationRequest(null, "g29", "#cats", ProfileJobs.jid("bob"),
                Collections.singletonList(ProfileJobs.jid("dave")))));
        app.inject(this);
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void aTypedHashtagFindsThePublicGroup() throws Throwable {
        ListDataSource host = Launcher.host();
        PublicGroupSearchBarViewModel searchBar = new PublicGroupSearchBarViewModel(null);
        PublicGroupSearchViewModel results = new PublicGroupSearchViewModel(searchBar.getSearchState(),
                new PublicGroupSearchLoader(null, coreStore), null, "test");
        searchBar.attach(app.core, host);
        results.attach(app.core, host);

        searchBar.setQuery("cats");

        assertTrue(ProfileJobs.waitFor(() -> results.searchResult != null));
        assertEquals("#cats", results.searchResult.getExactMatch().getHashtag());
        assertTrue(results.getCount() >= 1);
    }
}
