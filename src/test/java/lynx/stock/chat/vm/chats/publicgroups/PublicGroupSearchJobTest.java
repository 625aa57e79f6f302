package lynx.stock.chat.vm.chats.publicgroups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.View;

import java.util.Collections;

import kik.core.net.outgoing.GroupCreationRequest;

import lynx.stock.R;
import lynx.stock.chat.activity.FragmentWrapperActivity;
import lynx.stock.chat.fragment.PublicGroupSearchFragment;
import lynx.stock.chat.vm.Launcher;
import lynx.stock.chat.vm.profile.ProfileJobs;
import lynx.stock.databinding.PublicGroupSearchBinding;
import lynx.stock.net.communicator.Communicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Job 29, from the signed-in app's start on the messaging server's stand-in: a hashtag typed in the
 * public group search, opened from the chat list, finds the public group another user made with it,
 * and tapping it opens the group's preview.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PublicGroupSearchJobTest {
    private ProfileJobs app;

    @Before
    public void start() throws Throwable {
        app = new ProfileJobs("alice");
        Communicator bob = app.account("bob");
        app.account("dave");
        ProfileJobs.await(bob.sendPacket(new GroupCreationRequest(null, "g29", "#cats", ProfileJobs.jid("bob"),
                Collections.singletonList(ProfileJobs.jid("dave")))));
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void aTypedHashtagFindsThePublicGroup() throws Throwable {
        // the chat list's public groups button opens the search; the hashtag is typed in its field
        View list = ((FragmentWrapperActivity) Launcher.launch()).getFragment().getView();
        list.findViewById(R.id.public_groups_button).performClick();
        PublicGroupSearchFragment screen = ProfileJobs.next();
        PublicGroupSearchBinding binding = DataBindingUtil.getBinding(screen.getView());
        binding.searchBar.getSearchField().setText("cats");

        PublicGroupSearchViewModel results = (PublicGroupSearchViewModel) field(binding, "mGroupSearchViewModel");
        assertTrue(ProfileJobs.waitFor(() -> results.searchResult != null));
        assertEquals("#cats", results.searchResult.getExactMatch().getHashtag());
        assertTrue(results.getCount() >= 1);
        // and the screen's list shows it
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) screen.getView().findViewById(R.id.public_group_search_results);
        java.util.ArrayList<View> shown = new java.util.ArrayList<>();
        assertTrue("the group is listed on screen", ProfileJobs.waitFor(() -> {
            rows.findViewsWithText(shown, "#cats", View.FIND_VIEWS_WITH_TEXT);
            return !shown.isEmpty();
        }));
        // tapping the found group opens its preview
        ((SearchResultItemViewModel) results.getItem(0)).onSelected();
        assertTrue(ProfileJobs.next() instanceof lynx.stock.chat.fragment.MvvmFragment);
    }

    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
