package lynx.stock.chat.vm.profile;

import static org.junit.Assert.assertTrue;

import com.fenterex.core.network.xmpp.jid.Jid;

import java.util.Collections;

import kik.core.datatypes.Group;
import kik.core.net.outgoing.GetGroupKikCodeRequest;
import kik.core.net.outgoing.GroupAddUserRequest;
import kik.core.net.outgoing.GroupCreationRequest;

import lynx.stock.chat.vm.ListViewModel;
import lynx.stock.chat.vm.profile.profileactionvm.JoinGroupLinkVm;
import lynx.stock.net.communicator.Communicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 30: an invite link opens the group's preview with its members, and joining makes the app
 * a member of the group and opens its chat.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJoinJobTest {
    private ProfileJobs app;
    private Communicator owner;

    @Before
    public void start() throws Throwable {
        app = new ProfileJobs("guest");
        owner = app.account("owner");
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void anInviteLinkPreviewsTheGroupAndJoinsIt() throws Throwable {
        Group group = ((GroupCreationRequest) ProfileJobs.await(owner.sendPacket(new GroupCreationRequest(null, "g30", "#hikers",
                ProfileJobs.jid("owner"), Collections.<String>emptyList())))).getGroup();
        String code = ((GetGroupKikCodeRequest) ProfileJobs.await(owner.sendPacket(
                GetGroupKikCodeRequest.GetGroupKikCodeRequestWithShortTimeout(null, group.getIdentifier())))).getCode();
        GroupInviteViewModel preview = new GroupInviteViewModel(Jid.parse(group.getIdentifier()), code);
        preview.attach(app.core, app.host());

        assertTrue("the owner is listed", ProfileJobs.waitFor(() -> preview.getListModel().getCount() == 1));
        JoinGroupLinkVm join = (JoinGroupLinkVm) ((ListViewModel<ProfileViewModel>) preview.getMembersList()).getItem(0);
        join.unblock();

        assertTrue(ProfileJobs.waitFor(() -> app.last("navigateTo") != null));
        GroupAddUserRequest again = (GroupAddUserRequest) ProfileJobs.await(owner.sendPacket(
                new GroupAddUserRequest(null, group.getIdentifier(), Collections.singletonList(ProfileJobs.jid("guest")))));
        assertTrue("the server has the app's user as a member", again.getInvitedContacts().isEmpty());
    }
}
