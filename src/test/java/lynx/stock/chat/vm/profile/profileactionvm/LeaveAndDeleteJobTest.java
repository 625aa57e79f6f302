package lynx.stock.chat.vm.profile.profileactionvm;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenterex.core.network.xmpp.jid.Jid;

import javax.inject.Inject;

import kik.core.datatypes.Group;
import kik.core.datatypes.Message;
import kik.core.interfaces.IConversation;

import lynx.stock.chat.vm.DialogViewModel;
import lynx.stock.chat.vm.profile.ProfileJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 33: leave a group from its info screen; delete a chat from a profile. */
@RunWith(RobolectricTestRunner.class)
public class LeaveAndDeleteJobTest {
    private ProfileJobs app;
    @Inject IConversation conversations;

    @Before
    public void start() throws Throwable {
        app = new ProfileJobs("owner");
        app.account("guest");
        app.inject(this);
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void leavingAGroupTellsTheServerAndMarksTheGroupLeft() throws Throwable {
        Group group = app.group("Hikers", "guest");
        LeaveGroupVm leave = new LeaveGroupVm(Jid.parse(group.getIdentifier()));
        leave.attach(app.core, app.host());

        leave.unblock();
        DialogViewModel confirm = app.last("showDialog");
        confirm.getPositiveAction().run();

        assertTrue(ProfileJobs.waitFor(() -> ((Group) app.roster.getContactOrNull(group.getIdentifier(), true)).isLeft()));
        assertTrue("the screen closes once left", ProfileJobs.waitFor(() -> app.shown.stream().anyMatch(call -> call[0].equals("restoreState"))));
    }

    @Test
    public void deletingAChatRemovesItFromTheChatList() throws Throwable {
        String guest = ProfileJobs.jid("guest");
        conversations.addMessage(Message.createIncoming("m1", guest, "hi", System.currentTimeMillis()));
        assertNotNull(conversations.findConversation(guest));
        DeleteConvoVm delete = new DeleteConvoVm(Jid.parse(guest));
        delete.attach(app.core, app.host());

        delete.unblock();
        DialogViewModel confirm = app.last("showDialog");
        confirm.getPositiveAction().run();

        assertNull(conversations.findConversation(guest));
    }
}
