package lynx.stock.chat.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kik.core.datatypes.UserJid;

import lynx.stock.R;
import lynx.stock.chat.fragment.KikPickUsersFragment;
import lynx.stock.chat.vm.profile.ProfileJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The people picker a view model opens through its host (as group info's add members does) takes
 * no more people than the room it is opened with.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PeoplePickerTest {
    private ProfileJobs app;

    @Before
    public void start() throws Throwable {
        app = new ProfileJobs("owner");
        for (String name : new String[] {"ann", "bob"}) {
            app.account(name);
            ProfileJobs.await(app.roster.addContact(UserJid.parse(ProfileJobs.jid(name))));
        }
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void thePickerTakesNoMoreThanItsRoomAndDoneHandsThemBack() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Set<String>> picked = new AtomicReference<>();
        new ListDataSource(screen).navigateTo(new IdListViewModel(1, new ArrayList<>())).subscribe(picked::set);
        KikPickUsersFragment picker = ProfileJobs.next();
        ListView people = (ListView) picker.getView().findViewById(R.id.compose_contact_list);
        assertTrue(people.getAdapter().getCount() >= 2);
        for (int row = 0; row < people.getAdapter().getCount(); row++) {
            people.performItemClick(null, row, row);
        }
        picker.getView().findViewById(R.id.compose_done_button).performClick();

        assertTrue(ProfileJobs.waitFor(() -> picked.get() != null));
        assertEquals(1, picked.get().size());
    }
}
