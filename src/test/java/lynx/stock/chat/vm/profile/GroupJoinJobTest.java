package lynx.stock.chat.vm.profile;

import static org.junit.Assert.assertTrue;

import com.fenterex.core.domain.groups.GroupLookup;
import com.fenterex.core.domain.groups.model.GroupInfo;
import com.fenterex.core.network.xmpp.jid.Jid;

import java.util.Collections;

import javax.inject.Inject;

import kik.core.datatypes.Group;
import kik.core.net.outgoing.GetGroupKikCodeRequest;
import kik.core.net.outgoing.GroupCreationRequest;

import lynx.stock.chat.vm.ListViewModel;
import lynx.stock.chat.vm.profile.profileactionvm.JoinGroupLinkVm;
import lynx.stock.chat.vm.profile.profileactionvm.JoinPublicGroupVm;
import lynx.stock.net.communicator.Communicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 30: an invite link or a hashtag opens the group's preview with its members, and joining
 * makes the app's user a member of the group and opens its chat.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJoinJobTest {
    private ProfileJobs app;
    private Communicator owner;
    @Inject GroupLookup lookup;

    @Before
    public void start() throws Throwable {
        app = new ProfileJobs("guest");
        owner = app.account("owner");
        app.inject(this);
    }

    @After
    public void stop() {
        app.stop();
    }

    private Group ownersGroup(String name) throws Exception {
        return ((GroupCreationRequest) ProfileJobs.await(owner.sendPacket(new GroupCreationRequest(null, name, name,
                ProfileJobs.jid("owner"), Collections.<String>emptyList())))).getGroup();
    }

    @Test
    public void anInviteLinkPreviewsTheGroupAndJoinsIt() throws Throwable {
        Group group = ownersGroup("#hikers");
        String code = ((GetGroupKikCodeRequest) ProfileJobs.await(owner.sendPacket(
                GetGroupKikCodeRequest.GetGroupKikCodeRequestWithShortTimeout(null, group.getIdentifier())))).getCode();
        GroupInviteViewModel preview = new GroupInviteViewModel(Jid.parse(group.getIdentifier()), code);
        preview.attach(app.core, app.host());

        assertTrue("the owner is listed", ProfileJobs.waitFor(() -> preview.getListModel().getCount() == 1));
        JoinGroupLinkVm join = (JoinGroupLinkVm) ((ListViewModel<ProfileViewModel>) preview.getMembersList()).getItem(0);
        join.unblock();

        assertTrue(ProfileJobs.waitFor(() -> app.last("navigateTo") != null));
        assertTrue("the server has the app's user as a member", ProfileJobs.isMember(owner, group.getIdentifier(), "guest"));
    }

    @Test
    public void aHashtagResultPreviewsThePublicGroupAndJoinsIt() throws Throwable {
        Group group = ownersGroup("#cats");
        GroupInfo found = lookup.fetchGroup("#cats").toBlocking().value();
        GroupPreviewViewModel preview = new GroupPreviewViewModel(found);
        preview.attach(app.core, app.host());

        assertTrue(ProfileJobs.waitFor(() -> ProfileJobs.find(preview.getMembersList(), JoinPublicGroupVm.class) != null));
        ProfileJobs.find(preview.getMembersList(), JoinPublicGroupVm.class).unblock();

        assertTrue(ProfileJobs.waitFor(() -> app.last("navigateTo") != null));
        assertTrue("the server has the app's user as a member", ProfileJobs.isMember(owner, group.getIdentifier(), "guest"));
    }
}
