package lynx.stock.chat.vm.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenterex.core.network.xmpp.jid.Jid;

import javax.inject.Inject;

import kik.core.datatypes.Contact;
import kik.core.datatypes.UserJid;
import kik.core.interfaces.IConversation;

import lynx.stock.R;
import lynx.stock.chat.vm.DialogViewModel;
import lynx.stock.chat.vm.ListViewModel;
import lynx.stock.chat.vm.profile.profileactionvm.MuteToggleItemViewModels;
import lynx.stock.chat.vm.profile.profileactionvm.StartChattingActionItemViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 23: another user's profile: start chatting adds them, the options block them and the profile
 * then unblocks them; a friend's profile mutes the chat and shows the photo.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactProfileJobTest {
    private ProfileJobs app;

    @Inject IConversation conversations;

    @Before
    public void start() throws Throwable {
        app = new ProfileJobs("alice");
        app.account("bob");
        app.inject(this);
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void aStrangersProfileAddsBlocksAndUnblocksThem() throws Throwable {
        String bob = ProfileJobs.jid("bob");
        ProfileInfoViewModel profile = (ProfileInfoViewModel) ProfileBuilder.create(Jid.parse(bob)).build();
        profile.attach(app.core, app.host());
        ListViewModel<ProfileViewModel> actions = (ListViewModel<ProfileViewModel>) profile.getMembersList();
        assertTrue(ProfileJobs.waitFor(() -> actions.getCount() > 0 && actions.getItem(0) instanceof StartChattingActionItemViewModel));

        actions.getItem(0).unblock();
        assertTrue("bob is added", ProfileJobs.waitFor(() -> {
            Contact contact = app.roster.getContactOrNull(bob, true);
            return contact != null && contact.isInRoster();
        }));

        profile.clearQuery();
        assertTrue(ProfileJobs.waitFor(() -> app.last("showDialog") != null));
        ProfileJobs.choose(app.last("showDialog"), R.string.block_name);
        DialogViewModel confirm = app.last("showDialog");
        assertNotNull(confirm.getPositiveAction());
        confirm.getPositiveAction().run();
        assertTrue("bob is blocked", ProfileJobs.waitFor(() -> app.roster.isBlocked(bob)));

        // the profile now offers Unblock
        assertTrue(ProfileJobs.waitFor(() -> ProfileJobs.find(profile.getMembersList(), UnblockViewModel.class) != null));
        ProfileJobs.find(profile.getMembersList(), UnblockViewModel.class).unblock();
        assertTrue("bob is unblocked", ProfileJobs.waitFor(() -> !app.roster.isBlocked(bob)));
    }

    @Test
    public void aFriendsProfileMutesTheChatAndShowsThePhoto() throws Throwable {
        String bob = ProfileJobs.jid("bob");
        ProfileJobs.await(app.roster.addContact(UserJid.parse(bob)));
        Contact contact = app.roster.getContactOrNull(bob, true);
        contact.setPhotoUrl("http://127.0.0.1/pics/bob.jpg");
        app.roster.updateContact(contact);
        ProfileInfoViewModel profile = (ProfileInfoViewModel) ProfileBuilder.create(Jid.parse(bob)).build();
        profile.attach(app.core, app.host());

        assertTrue(ProfileJobs.waitFor(() -> ProfileJobs.find(profile.getMembersList(), MuteToggleItemViewModels.MuteToggle.class) != null));
        ProfileJobs.find(profile.getMembersList(), MuteToggleItemViewModels.MuteToggle.class).unblock();
        assertTrue("the chat is muted", ProfileJobs.waitFor(() -> conversations.getMutedChats().stream().anyMatch(chat -> bob.equals(chat.getOwnerId()))));

        profile.refresh();
        assertTrue(ProfileJobs.waitFor(() -> app.last("showProfilePic") != null));
        assertEquals("http://127.0.0.1/pics/bob.jpg", app.lastCall("showProfilePic")[2]);
    }
}
