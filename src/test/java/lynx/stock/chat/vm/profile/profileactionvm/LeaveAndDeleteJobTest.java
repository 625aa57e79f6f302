package lynx.stock.chat.vm.profile.profileactionvm;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import javax.inject.Inject;

import kik.core.datatypes.Group;
import kik.core.datatypes.UserJid;
import kik.core.interfaces.IConversation;

import lynx.stock.chat.fragment.MvvmFragment;
import lynx.stock.chat.vm.profile.ProfileInfoViewModel;
import lynx.stock.chat.vm.profile.GroupInfoViewModel;
import lynx.stock.chat.vm.profile.ProfileJobs;
import lynx.stock.net.communicator.Communicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Job 33, from the chat list and the chat's header: leave a group from its info; delete a chat from a profile. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LeaveAndDeleteJobTest {
    private ProfileJobs app;
    private Communicator guest;
    @Inject IConversation conversations;

    @Before
    public void start() throws Throwable {
        app = new ProfileJobs("owner");
        guest = app.account("guest");
        app.inject(this);
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void leavingAGroupTellsTheServerAndClosesItsInfo() throws Throwable {
        Group group = app.group("Hikers", "guest");
        ProfileJobs.say(guest, group.getIdentifier(), "hi all");
        MvvmFragment screen = ProfileJobs.openInfo(group.getIdentifier());
        GroupInfoViewModel info = ProfileJobs.viewModel(screen);
        assertTrue(ProfileJobs.waitFor(() -> ProfileJobs.find(info.getMembersList(), LeaveGroupVm.class) != null));

        ProfileJobs.find(info.getMembersList(), LeaveGroupVm.class).unblock();
        ProfileJobs.press(DialogInterface.BUTTON_POSITIVE);

        assertTrue(ProfileJobs.waitFor(() -> ((Group) app.roster.getContactOrNull(group.getIdentifier(), true)).isLeft()));
        assertTrue("the screen closes once left", ProfileJobs.waitFor(() -> screen.getActivity().isFinishing()));
    }

    @Test
    public void deletingAChatFromTheProfileRemovesItFromTheChatList() throws Throwable {
        String jid = ProfileJobs.jid("guest");
        ProfileJobs.await(app.roster.addContact(UserJid.parse(jid)));
        ProfileJobs.say(guest, ProfileJobs.jid("owner"), "hi");
        ProfileInfoViewModel profile = ProfileJobs.viewModel(ProfileJobs.openInfo(jid));
        assertTrue(ProfileJobs.waitFor(() -> ProfileJobs.find(profile.getMembersList(), DeleteConvoVm.class) != null));

        ProfileJobs.find(profile.getMembersList(), DeleteConvoVm.class).unblock();
        ProfileJobs.press(DialogInterface.BUTTON_POSITIVE);

        assertTrue(ProfileJobs.waitFor(() -> conversations.findConversation(jid) == null));
    }
}
