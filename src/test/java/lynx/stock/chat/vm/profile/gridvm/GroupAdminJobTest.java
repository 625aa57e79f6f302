package lynx.stock.chat.vm.profile.gridvm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.ListView;

import com.fenterex.core.domain.groups.MemberLookup;
import com.fenterex.core.network.xmpp.jid.Jid;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kik.core.datatypes.Contact;
import kik.core.datatypes.Group;
import kik.core.datatypes.UserJid;
import kik.core.net.StanzaException;
import kik.core.net.outgoing.GetGroupByHashtagRequest;
import kik.core.net.outgoing.GroupJoinRequest;

import lynx.stock.R;
import lynx.stock.chat.fragment.KikChangeGroupNameFragment;
import lynx.stock.chat.fragment.KikPickUsersFragment;
import lynx.stock.chat.fragment.MvvmFragment;
import lynx.stock.chat.vm.DialogViewModel;
import lynx.stock.chat.vm.ListViewModel;
import lynx.stock.chat.vm.MenuActionHandler;
import lynx.stock.chat.vm.PopupMenuModel;
import lynx.stock.chat.vm.profile.GroupInfoViewModel;
import lynx.stock.chat.vm.profile.ProfileJobs;
import lynx.stock.chat.vm.profile.profileactionvm.ChangeGroupNameActionItemViewModel;
import lynx.stock.chat.vm.profile.profileactionvm.ChangePhotoVm;
import lynx.stock.net.communicator.Communicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;


/**
 * Job 32: on the group info screen (from the chat list and the chat's header) a group admin opens a
 * member's options and promotes the member (the server records it and the member's menu then offers
 * demotion), renames the group and gives it a photo picked from the gallery; an admin adds a friend
 * (the picker offers no one already in) and bans a member.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GroupAdminJobTest {
    private ProfileJobs app;
    private Communicator guest;
    private MvvmFragment screen;
    @Inject MemberLookup groups;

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

    private static List<String> titles(MenuActionHandler menu) {
        List<String> titles = new ArrayList<>();
        for (PopupMenuModel.Item item : menu.getItems()) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    /** Opens the member's options from group info, chooses the item titled label and confirms. */
    private GroupUserOptionsViewModel choose(Jid groupJid, String member, int label) throws Exception {
        GroupUserOptionsViewModel options = new GroupUserOptionsViewModel(Jid.parse(ProfileJobs.jid(member)),
                groups.getMember(groupJid), (user, membership) -> { });
        options.attach(app.core, app.host());
        MenuActionHandler menu = ProfileJobs.first(options.getItemsObservable());
        String title = RuntimeEnvironment.getApplication().getString(label);
        assertTrue(titles(menu).toString(), titles(menu).contains(title));
        menu.onItemSelected(titles(menu).indexOf(title));
        DialogViewModel confirm = app.last("showDialog");
        confirm.getPositiveAction().run();
        return options;
    }

    /** Opens the group's info as a user does: its chat in the chat list, then the chat's header. */
    private GroupInfoViewModel open(Group group) throws Exception {
        ProfileJobs.say(guest, group.getIdentifier(), "hi all");
        screen = ProfileJobs.openInfo(group.getIdentifier());
        return ProfileJobs.viewModel(screen);
    }

    /** The member's picture in group info, whose menu has their options. */
    private static GroupUserOptionsViewModel member(GroupInfoViewModel info, String name) throws Exception {
        Jid jid = Jid.parse(ProfileJobs.jid(name));
        GroupUserOptionsViewModel[] row = {null};
        assertTrue(ProfileJobs.waitFor(() -> {
            ListViewModel<?> members = (ListViewModel<?>) info.getListModel();
            for (int i = 0; i < members.getCount(); i++) {
                if (members.getItem(i) instanceof GroupUserOptionsViewModel && jid.equals(((GroupUserOptionsViewModel) members.getItem(i)).memberJid)) {
                    row[0] = (GroupUserOptionsViewModel) members.getItem(i);
                }
            }
            return row[0] != null;
        }));
        return row[0];
    }

    @Test
    public void adminPromotesAMemberFromTheMemberMenu() throws Throwable {
        Group group = app.group("Hikers", "guest");
        GroupUserOptionsViewModel guestsPicture = member(open(group), "guest");
        MenuActionHandler menu = ProfileJobs.first(guestsPicture.getItemsObservable());
        String promote = RuntimeEnvironment.getApplication().getString(R.string.promote_to_admin);
        assertTrue(titles(menu).toString(), titles(menu).contains(promote));
        menu.onItemSelected(titles(menu).indexOf(promote));
        ProfileJobs.press(DialogInterface.BUTTON_POSITIVE);

        assertTrue("the promotion reaches the group", ProfileJobs.waitFor(() ->
                ((Group) app.roster.getContactOrNull(group.getIdentifier(), true)).getAdmins().contains(ProfileJobs.jid("guest"))));
        // the open group info hears of it: the member's menu now offers demotion
        String demote = RuntimeEnvironment.getApplication().getString(R.string.remove_as_admin);
        assertTrue(ProfileJobs.waitFor(() -> titles(ProfileJobs.first(guestsPicture.getItemsObservable())).contains(demote)));
    }

    @Test
    public void adminAddsAFriendAndBansAMember() throws Throwable {
        app.account("third");
        Contact friend = app.roster.getContactOrNull(ProfileJobs.jid("third"), false);
        friend.setUsername("third");
        ProfileJobs.await(app.roster.addContact(UserJid.parse(friend.getIdentifier())));
        // a friend who is in the group already (added by jid, so the roster has no username for them)
        ProfileJobs.await(app.roster.addContact(UserJid.parse(ProfileJobs.jid("guest"))));
        Group group = app.group("Hikers", "guest");
        Jid groupJid = Jid.parse(group.getIdentifier());

        GroupInfoViewModel info = open(group);
        assertTrue(ProfileJobs.waitFor(() -> ProfileJobs.find(info.getMembersList(), AddGroupMembersViewModel.class) != null));
        // the user picker: the friend is chosen, then done
        ProfileJobs.find(info.getMembersList(), AddGroupMembersViewModel.class).unblock();
        KikPickUsersFragment picker = ProfileJobs.next();
        ListView people = (ListView) picker.getView().findViewById(R.id.compose_contact_list);
        for (int shown = 0; shown < people.getAdapter().getCount(); shown++) {
            assertFalse("a member is not offered", String.valueOf(people.getItemAtPosition(shown)).contains("guest"));
        }
        int row = 0;
        while (!String.valueOf(people.getItemAtPosition(row)).contains("third")) {
            row++;
        }
        people.performItemClick(null, row, row);
        picker.getView().findViewById(R.id.compose_done_button).performClick();
        assertTrue("the friend is added", ProfileJobs.waitFor(() ->
                ((Group) app.roster.getContactOrNull(group.getIdentifier(), true)).getMembers().contains(ProfileJobs.jid("third"))));

        choose(groupJid, "guest", R.string.ban_from_group);
        assertTrue("the server keeps the banned member out", ProfileJobs.waitFor(() -> {
            try {
                ProfileJobs.await(guest.sendPacket(new GroupJoinRequest("Hikers", group.getIdentifier(), ProfileJobs.jid("guest"), "s")));
                return false;
            } catch (StanzaException e) {
                return e.getErrorCode() == 401;
            }
        }));
    }

    @Test
    public void adminRenamesTheGroupFromGroupInfo() throws Throwable {
        Group group = app.group("Hikers", "guest");
        GroupInfoViewModel info = open(group);
        assertTrue(ProfileJobs.waitFor(() -> ProfileJobs.find(info.getMembersList(), ChangeGroupNameActionItemViewModel.class) != null));

        ProfileJobs.find(info.getMembersList(), ChangeGroupNameActionItemViewModel.class).unblock();
        KikChangeGroupNameFragment rename = ProfileJobs.next();
        ((android.widget.TextView) rename.getView().findViewById(R.id.change_group_name_field)).setText("Climbers");
        rename.getView().findViewById(R.id.change_group_name_save).performClick();
        assertTrue("the server has the new name", ProfileJobs.waitFor(() -> "Climbers".equals(lookUp(group).getName())));

        // photo: a picture chosen from the gallery is uploaded and the server has it
        ProfileJobs.find(info.getMembersList(), ChangePhotoVm.class).unblock();
        ProfileJobs.pickPicture(screen.getActivity(), () -> {
            ProfileJobs.tapOption(R.string.title_choose_existing);
            return null;
        });
        assertTrue("the server has the picture", ProfileJobs.waitFor(() -> lookUp(group).getPicUrl() != null));
    }

    /** The group as the server describes it to a member. */
    private kik.core.datatypes.GroupData lookUp(Group group) throws Exception {
        return ((GetGroupByHashtagRequest) ProfileJobs.await(guest.sendPacket(new GetGroupByHashtagRequest(group.getIdentifier())))).getGroup();
    }
}
