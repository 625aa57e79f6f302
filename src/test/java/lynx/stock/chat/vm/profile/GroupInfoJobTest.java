package lynx.stock.chat.vm.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;

import com.fenterex.events.Promise;

import kik.core.datatypes.Group;
import kik.core.net.outgoing.GetGroupKikCodeRequest;

import lynx.stock.chat.fragment.KikChatFragment;
import lynx.stock.chat.fragment.MvvmFragment;
import lynx.stock.chat.vm.ListViewModel;
import lynx.stock.databinding.ActivityChatBinding;
import lynx.stock.chat.vm.profile.gridvm.GroupMemberViewModel;
import lynx.stock.chat.vm.profile.profileactionvm.ShowCodeVm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 31: group info, opened from the chat header, lists you and the other members and shows
 * the group's code from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupInfoJobTest {
    private ProfileJobs app;

    @Before
    public void start() throws Throwable {
        app = new ProfileJobs("owner");
        app.account("guest");
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void groupInfoListsTheMembersAndShowsTheGroupCode() throws Throwable {
        Group group = app.group("Hikers", "guest");
        // the group's chat is open; tapping its header opens the group's info
        lynx.stock.chat.activity.KActivityLauncher.launch(new KikChatFragment.KikChatFragmentBundle().setJid(group.getIdentifier()),
                RuntimeEnvironment.getApplication()).start();
        KikChatFragment chat = ProfileJobs.next();
        ((ActivityChatBinding) DataBindingUtil.getBinding(chat.getView())).titleText.performClick();
        MvvmFragment screen = ProfileJobs.next();
        java.lang.reflect.Field shown = MvvmFragment.class.getDeclaredField("viewModel");
        shown.setAccessible(true);
        GroupInfoViewModel info = (GroupInfoViewModel) shown.get(screen);
        // the screen's host shows the group's code itself: here the recording host takes its place
        info.detach();
        info.attach(app.core, app.host());

        // you first, then the members
        ListViewModel<?> members = (ListViewModel<?>) info.getListModel();
        assertTrue(ProfileJobs.waitFor(() -> members.getCount() >= 2));
        assertTrue(members.getItem(0) instanceof GroupMemberViewModel);
        ShowCodeVm code = ProfileJobs.find(info.getMembersList(), ShowCodeVm.class);
        assertNotNull(code);
        code.unblock();
        assertTrue(ProfileJobs.waitFor(() -> app.last("loadGroupKikCode") != null));
        Object[] call = app.lastCall("loadGroupKikCode");
        GetGroupKikCodeRequest reply = ProfileJobs.await((Promise<GetGroupKikCodeRequest>) call[4]);
        assertNotNull(reply.getCode());
        assertEquals("Hikers", call[5]);
    }
}
