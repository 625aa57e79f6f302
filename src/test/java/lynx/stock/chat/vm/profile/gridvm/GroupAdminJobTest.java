/*
 * Drives one long scenario as the group's admin through the app's screens and checks steps against
 * the server through the other accounts' connections. Before each test a ProfileJobs harness is
 * created for the user "owner", and it is stopped after each test. Member actions go through
 * choose, which taps a member's picture, picks the popup item by its resolved title and confirms.
 * Refusals are set up on the server just before the step they target, and progressShows then
 * checks that no progress dialog is left behind. lookUp asks the server for the group as another
 * account sees it.
 */
package lynx.stock.chat.vm.profile.gridvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;

import kik.core.datatypes.Group;
import kik.core.net.StanzaException;
import kik.core.net.outgoing.GetGroupByHashtagRequest;
import kik.core.net.outgoing.GroupJoinRequest;

import lynx.stock.R;
import lynx.stock.chat.fragment.KikChatFragment;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.vm.profile.ProfileJobs;
import lynx.stock.databinding.ActivityChatBinding;
import lynx.stock.net.communicator.Communicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * The admin of a group started from the screens adds two people found by username, then,
 * from their pictures in group info, promotes, demotes, removes and bans them; renames the group (a
 * blank name is refused) and changes its photo; later changes open no other picker. After it:
 * group info opened again lists its rows, and the admin leaves the group from there.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GroupAdminJobTest {
    /**
     * Harness for the signed-in user and the server, created fresh before each test.
     */
    private ProfileJobs app;

    @Before
    public void start() throws Throwable {
        // The name given here is the user whose membership is checked at the end as jid("owner").
        app = new ProfileJobs("owner");
    }

    @After
    public void stop() {
        // JUnit runs this after each test, also after a failed one, so the harness is stopped
        // either way.
        app.stop();
    }

    /** Taps the member's picture in group info, chooses the item of its menu and confirms. */
    private static void choose(View info, String member, int item) throws Exception {
        // The member's row must already be shown; the parent of its name is the cell, and the
        // cell's first child is the picture that opens the menu.
        assertTrue(ProfileJobs.shows(info, member));
        ViewGroup cell = (ViewGroup) ProfileJobs.shownText(info, member).getParent();
        cell.getChildAt(0).performClick();
        // The item is matched by its displayed title, so the resource id is turned into the string
        // the menu shows.
        String title = info.getContext().getString(item);
        // One-slot arrays, because the lambda below may only capture effectively final locals yet
        // must hand back the menu and the item it found.
        PopupMenu[] menu = {null};
        MenuItem[] found = {null};
        // Both assignments happen inside the condition, so once it holds the slots carry the
        // latest popup and its matching item; a popup without that item leaves the condition
        // false.
        assertTrue("no " + title, ProfileJobs.waitFor(() -> (menu[0] = ShadowPopupMenu.getLatestPopupMenu()) != null
                && (found[0] = itemOf(menu[0], title)) != null));
        // The item goes straight to the click listener the shadow recorded; the popup is then
        // dismissed before the confirming dialog's positive button is pressed.
        Shadows.shadowOf(menu[0]).getOnMenuItemClickListener().onMenuItemClick(found[0]);
        menu[0].dismiss();
        ProfileJobs.press(DialogInterface.BUTTON_POSITIVE);
    }

    /** Whether a progress dialog still shows over the screen. */
    private static boolean progressShows() {
        // Only ProgressDialog instances count, and the isShowing check rules out dialogs that were
        // shown and later dismissed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Linear scan by title that returns the first match, or null when no item has that title,
     * which leaves choose's condition false.
     */
    private static MenuItem itemOf(PopupMenu menu, String title) {
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (title.equals(String.valueOf(menu.getMenu().getItem(i).getTitle()))) {
                return menu.getMenu().getItem(i);
            }
        }
        return null;
    }

    @Test
    public void anAdminAddsPromotesDemotesRemovesBansRenamesChangesThePhotoAndLeaves() throws Throwable {
        // Accounts for the two people to be added; their connections are used later to check
        // membership and to try a join.
        Communicator ann = app.account("ann");
        Communicator bob = app.account("bob");
        Activity chats = Screens.launch();
        Screens.openChat(chats, "ann");
        Screens.openChat(chats, "bob");
        // the group, started from the public groups screen
        Screens.tap(chats.getWindow().getDecorView(), R.id.public_groups_button);
        Screens.tap(Screens.next().getWindow().getDecorView(), R.id.add_button);
        View start = ProfileJobs.<android.support.v4.app.Fragment>next().getView();
        Screens.type(start, R.id.start_group_hashtag, "climbers");
        // The create button is tapped only after typing the hashtag has enabled it.
        assertTrue(ProfileJobs.waitFor(() -> start.findViewById(R.id.start_group_create_button).isEnabled()));
        Screens.tap(start, R.id.start_group_create_button);
        KikChatFragment chat = Screens.shown(Screens.awaitNext());
        // The group's identifier, taken from the conversation the create step opened; every later
        // server check uses it.
        String group = chat.getConversation().getOwnerId();
        ((ActivityChatBinding) DataBindingUtil.getBinding(chat.getView())).titleText.performClick();
        // Tapping the chat's title opens group info, and this view is the one checked through the
        // admin steps until Back.
        android.support.v4.app.Fragment infoScreen = ProfileJobs.next();
        View info = infoScreen.getView();

        ProfileJobs.tapText(info, "Add People");
        View picker = ProfileJobs.<android.support.v4.app.Fragment>next().getView();
        ListView people = (ListView) picker.findViewById(R.id.compose_contact_list);
        // Every row of the contact list is clicked, with a null view and the row index as both
        // position and id.
        for (int row = 0; row < people.getAdapter().getCount(); row++) {
            people.performItemClick(null, row, row);
        }
        Screens.tap(picker, R.id.compose_done_button);
        // Checked in group info and, for bob, from ann's connection to the server.
        assertTrue("both are in", ProfileJobs.shows(info, "ann") && ProfileJobs.shows(info, "bob"));
        assertTrue(ProfileJobs.isMember(ann, group, "bob"));

        // a refused promotion says so and takes its progress away; the next one goes through
        app.server.refuseNext("group.promote", 503, "busy", "Busy", "Try again later", "OK", null);
        choose(info, "ann", R.string.promote_to_admin);
        // The error dialog is recognised by the generic failure text in the latest dialog's
        // window.
        assertTrue("the refusal shows", ProfileJobs.waitFor(() -> ProfileJobs.shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                info.getContext().getString(R.string.your_request_could_not_be_completed_please_try_again)) != null));
        assertTrue("no progress stays after the refusal", ProfileJobs.waitFor(() -> !progressShows()));
        // Dismisses the error dialog before the retry, so the next positive press hits the new
        // confirmation.
        ProfileJobs.press(DialogInterface.BUTTON_NEGATIVE);
        choose(info, "ann", R.string.promote_to_admin);
        // Admin and member changes are read from the local roster's copy of the group, looked up
        // by its id.
        assertTrue("ann is an admin", ProfileJobs.waitFor(() -> ((Group) app.roster.getContactOrNull(group, true)).getAdmins().contains(ProfileJobs.jid("ann"))));
        choose(info, "ann", R.string.remove_as_admin);
        assertTrue("ann is no admin", ProfileJobs.waitFor(() -> !((Group) app.roster.getContactOrNull(group, true)).getAdmins().contains(ProfileJobs.jid("ann"))));
        choose(info, "ann", R.string.remove_from_group);
        assertTrue("ann is out", ProfileJobs.waitFor(() -> !((Group) app.roster.getContactOrNull(group, true)).getMembers().contains(ProfileJobs.jid("ann"))));
        choose(info, "bob", R.string.ban_from_group);
        // A ban is proved by bob's own join attempt: a join that goes through, or any error code
        // other than 401, leaves the condition false.
        assertTrue("the server keeps bob out", ProfileJobs.waitFor(() -> {
            try {
                Screens.await(bob.sendPacket(new GroupJoinRequest("#climbers", group, ProfileJobs.jid("bob"), "s")));
                return false;
            } catch (StanzaException e) {
                return e.getErrorCode() == 401;
            }
        }));

        // After all the steps above no further screen is pending, so the single tap on Add People
        // opened only the one picker.
        assertNull("one tap on Add People opened one picker", Screens.next());

        ProfileJobs.tapText(info, "Change Group Name");
        android.support.v4.app.Fragment rename = ProfileJobs.next();
        // Two spaces count as a blank name, so after save the screen must still be open.
        Screens.type(rename.getView(), R.id.change_group_name_field, "  ");
        Screens.tap(rename.getView(), R.id.change_group_name_save);
        assertFalse("a blank name is refused", rename.getActivity().isFinishing());
        Screens.type(rename.getView(), R.id.change_group_name_field, "Climbers");
        Screens.tap(rename.getView(), R.id.change_group_name_save);
        // The new name is read back from the server through ann's connection, then from group
        // info.
        assertTrue("the server has the new name", ProfileJobs.waitFor(() -> "Climbers".equals(lookUp(ann, group).getName())));
        assertTrue("group info shows the new name", ProfileJobs.shows(info, "Climbers"));

        // The photo is changed twice: first with the gallery choice inside pickPicture's block,
        // then with the camera choice inside takePicture's; each block ends by returning null.
        ProfileJobs.pickPicture(infoScreen.getActivity(), () -> {
            ProfileJobs.tapText(info, "Change Group Photo");
            ProfileJobs.tapOption(R.string.title_choose_existing);
            return null;
        });
        assertTrue("the server has the picture", ProfileJobs.waitFor(() -> lookUp(ann, group).getPicUrl() != null));
        // The first picture's URL is kept so that the second change can be detected as a different
        // URL.
        String picked = lookUp(ann, group).getPicUrl();
        ProfileJobs.takePicture(infoScreen.getActivity(), () -> {
            ProfileJobs.tapText(info, "Change Group Photo");
            ProfileJobs.tapOption(R.string.title_take_picture);
            return null;
        });
        assertTrue("the server has the picture taken", ProfileJobs.waitFor(() -> !picked.equals(lookUp(ann, group).getPicUrl())));

        // back in the chat, its header opens group info again, which lists its rows; Leave Group leaves
        ProfileJobs.tapText(info, "Back");
        // The chat's header is bound to the renamed group, so its title reads the new name.
        assertEquals("the chat's title is the new name", "Climbers", String.valueOf(((ActivityChatBinding) DataBindingUtil.getBinding(chat.getView())).titleText.getText()));
        ((ActivityChatBinding) DataBindingUtil.getBinding(chat.getView())).titleText.performClick();
        android.support.v4.app.Fragment again = ProfileJobs.next();
        assertTrue("group info lists its rows again", ProfileJobs.shows(again.getView(), "You") && ProfileJobs.shows(again.getView(), "Add People"));
        // a refused leave takes its progress away and leaves the screen open; the next one leaves
        app.server.refuseNext("group.leave", 503, "busy", "Busy", "Try again later", "OK", null);
        ProfileJobs.tapText(again.getView(), "Leave Group");
        ProfileJobs.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue("no progress stays after the refusal", ProfileJobs.waitFor(() -> !progressShows()));
        assertFalse(again.getActivity().isFinishing());
        ProfileJobs.tapText(again.getView(), "Leave Group");
        ProfileJobs.press(DialogInterface.BUTTON_POSITIVE);
        // The second leave goes through and the screen finishes; the server's member list, as seen
        // by ann, must then lack the owner's jid.
        assertTrue("the screen closes once left", ProfileJobs.waitFor(() -> again.getActivity().isFinishing()));
        assertTrue("the server no longer counts the admin in", lookUp(ann, group).getMembers().stream()
                .noneMatch(member -> ProfileJobs.jid("owner").equals(member.getJid())));
    }

    /** The group as the server describes it to another user. */
    private static kik.core.datatypes.GroupData lookUp(Communicator other, String group) throws Exception {
        // The request is built from the group's id; once awaited, the answered request carries the
        // group's data.
        return ((GetGroupByHashtagRequest) Screens.await(other.sendPacket(new GetGroupByHashtagRequest(group)))).getGroup();
    }
}
