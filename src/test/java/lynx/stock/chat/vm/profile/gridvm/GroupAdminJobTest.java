package lynx.stock.chat.vm.profile.gridvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenterex.core.domain.groups.MemberLookup;
import com.fenterex.core.domain.groups.model.GroupMembership;
import com.fenterex.core.network.xmpp.jid.Jid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kik.core.datatypes.Group;
import kik.core.net.outgoing.GroupCreationRequest;

import lynx.stock.R;
import lynx.stock.chat.vm.DialogViewModel;
import lynx.stock.chat.vm.MenuActionHandler;
import lynx.stock.chat.vm.PopupMenuModel;
import lynx.stock.chat.vm.profile.ProfileJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 32: a group admin opens a member's options from group info and promotes the member; the
 * server records it and the member's menu then offers demotion.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupAdminJobTest {
    private ProfileJobs app;
    @Inject MemberLookup groups;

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

    private static List<String> titles(MenuActionHandler menu) {
        List<String> titles = new ArrayList<>();
        for (PopupMenuModel.Item item : menu.getItems()) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    @Test
    public void adminPromotesAMemberFromTheMemberMenu() throws Throwable {
        Group group = ((GroupCreationRequest) ProfileJobs.await(app.communication.sendPacket(new GroupCreationRequest(null, "g32", "Hikers",
                ProfileJobs.jid("owner"), Collections.singletonList(ProfileJobs.jid("guest")))))).getGroup();
        app.roster.updateContact(group);
        Jid groupJid = Jid.parse(group.getIdentifier());
        GroupUserOptionsViewModel options = new GroupUserOptionsViewModel(Jid.parse(ProfileJobs.jid("guest")),
                groups.getMember(groupJid), (user, membership) -> { });
        options.attach(app.core, app.host());

        MenuActionHandler menu = options.getItemsObservable().toBlocking().first();
        String promote = RuntimeEnvironment.getApplication().getString(R.string.promote_to_admin);
        assertTrue(titles(menu).toString(), titles(menu).contains(promote));
        menu.onItemSelected(titles(menu).indexOf(promote));
        DialogViewModel confirm = app.last("showDialog");
        confirm.getPositiveAction().run();

        assertTrue("the promotion reaches the group", ProfileJobs.waitFor(() ->
                ((Group) app.roster.getContactOrNull(group.getIdentifier(), true)).getAdmins().contains(ProfileJobs.jid("guest"))));
        GroupMembership now = groups.getMember(groupJid).toBlocking().first();
        String demote = RuntimeEnvironment.getApplication().getString(R.string.remove_as_admin);
        assertEquals(demote, titles(options.buildMenu(options.userRepository.getUserInfo(Jid.parse(ProfileJobs.jid("guest"))).toBlocking().first(), now)).get(2));
    }
}
