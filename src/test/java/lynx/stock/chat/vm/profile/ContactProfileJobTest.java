package lynx.stock.chat.vm.profile;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.ImageView;

import javax.inject.Inject;

import kik.core.datatypes.Contact;
import kik.core.datatypes.UserJid;
import kik.core.interfaces.IConversation;

import lynx.stock.R;
import lynx.stock.chat.fragment.ViewPictureFragment;
import lynx.stock.net.communicator.Communicator;
import lynx.stock.chat.vm.profile.profileactionvm.MuteToggleItemViewModels;
import lynx.stock.chat.vm.profile.profileactionvm.StartChattingActionItemViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Job 23: another user's profile, opened from the chat's header (a stranger's chat is under the new
 * chats): start chatting adds them, the options block them and the profile then unblocks them; a
 * friend's profile mutes the chat and shows the photo.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ContactProfileJobTest {
    private ProfileJobs app;
    private Communicator bob;

    @Inject IConversation conversations;

    @Before
    public void start() throws Throwable {
        app = new ProfileJobs("alice");
        bob = app.account("bob");
        app.inject(this);
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void aStrangersProfileAddsBlocksAndUnblocksThem() throws Throwable {
        String jid = ProfileJobs.jid("bob");
        ProfileJobs.say(bob, ProfileJobs.jid("alice"), "hi");
        ProfileInfoViewModel profile = ProfileJobs.viewModel(ProfileJobs.openInfo(jid));
        assertTrue(ProfileJobs.waitFor(() -> ProfileJobs.find(profile.getMembersList(), StartChattingActionItemViewModel.class) != null));

        ProfileJobs.find(profile.getMembersList(), StartChattingActionItemViewModel.class).unblock();
        assertTrue("bob is added", ProfileJobs.waitFor(() -> {
            Contact contact = app.roster.getContactOrNull(jid, true);
            return contact != null && contact.isInRoster();
        }));

        // the header's options icon
        profile.clearQuery();
        ProfileJobs.tapOption(R.string.block_name);
        ProfileJobs.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue("bob is blocked", ProfileJobs.waitFor(() -> app.roster.isBlocked(jid)));

        // the profile now offers Unblock
        assertTrue(ProfileJobs.waitFor(() -> ProfileJobs.find(profile.getMembersList(), UnblockViewModel.class) != null));
        ProfileJobs.find(profile.getMembersList(), UnblockViewModel.class).unblock();
        assertTrue("bob is unblocked", ProfileJobs.waitFor(() -> !app.roster.isBlocked(jid)));
    }

    @Test
    public void aFriendsProfileMutesTheChatAndShowsThePhoto() throws Throwable {
        String jid = ProfileJobs.jid("bob");
        ProfileJobs.await(app.roster.addContact(UserJid.parse(jid)));
        Contact contact = app.roster.getContactOrNull(jid, true);
        contact.setPhotoUrl(app.picture("bob-photo"));
        app.roster.updateContact(contact);
        ProfileJobs.say(bob, ProfileJobs.jid("alice"), "hi");
        ProfileInfoViewModel profile = ProfileJobs.viewModel(ProfileJobs.openInfo(jid));

        assertTrue(ProfileJobs.waitFor(() -> ProfileJobs.find(profile.getMembersList(), MuteToggleItemViewModels.MuteToggle.class) != null));
        ProfileJobs.find(profile.getMembersList(), MuteToggleItemViewModels.MuteToggle.class).unblock();
        assertTrue("the chat is muted", ProfileJobs.waitFor(() -> conversations.getMutedChats().stream().anyMatch(chat -> jid.equals(chat.getOwnerId()))));

        // the avatar tapped: the photo full screen
        profile.refresh();
        ViewPictureFragment photo = ProfileJobs.next();
        ImageView shown = (ImageView) photo.getView().findViewById(R.id.image_display_pic);
        assertTrue("the photo is shown", ProfileJobs.waitFor(() -> shown.getDrawable() != null));
    }
}
