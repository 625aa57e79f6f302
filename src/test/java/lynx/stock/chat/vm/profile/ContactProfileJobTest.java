/*
 * Drives alice's app through bob's profile against the test messaging server, with ProfileJobs
 * signing alice in before each test and stopping the server and other connections after it. The
 * one test uploads bob's photo over HTTP, has bob message alice so his chat shows in her list, and
 * opens his profile from that chat's header. It then adds, mutes, blocks, unblocks and views the
 * photo in that order. Each step is checked by polling the roster or the conversations store with
 * waitFor, since results come back through the server rather than at once.
 */
package lynx.stock.chat.vm.profile;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import javax.inject.Inject;

import kik.core.datatypes.Contact;
import kik.core.interfaces.IConversation;

import lynx.stock.R;
import lynx.stock.chat.fragment.ViewPictureFragment;
import lynx.stock.net.communicator.Communicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Another user's profile, opened from their chat's header: it shows their name and photo;
 * Start Chatting adds them, Mute mutes the chat, the options block them (the header bar keeps its
 * height), Unblock unblocks them and the photo tapped shows full screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ContactProfileJobTest {
    private ProfileJobs app;
    /**
     * Filled by app.inject in start from the app's own graph, so the muted chats read here are the
     * ones the app keeps.
     */
    @Inject IConversation conversations;

    @Before
    public void start() throws Throwable {
        app = new ProfileJobs("alice");
        // Must come after the ProfileJobs constructor, which has already checked that the graph
        // points at this test's server.
        app.inject(this);
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void aStrangersProfileAddsMutesBlocksUnblocksAndShowsThePhoto() throws Throwable {
        Communicator bob = app.account("bob");
        // bob's own device sets his photo
        java.net.HttpURLConnection upload = (java.net.HttpURLConnection) new java.net.URL("http://" + app.server.getHost() + ":"
                + app.server.getHttpPort() + "/profile-pic/" + ProfileJobs.jid("bob")).openConnection();
        upload.setRequestMethod("POST");
        upload.setDoOutput(true);
        upload.getOutputStream().write(ProfileJobs.jpeg());
        assertTrue(upload.getResponseCode() == 200);
        // Bob's message puts his chat in alice's list, which openInfo needs in order to find and
        // tap it.
        ProfileJobs.say(bob, ProfileJobs.jid("alice"), "hi");
        String jid = ProfileJobs.jid("bob");
        View profile = ProfileJobs.openInfo(jid).getView();
        assertTrue("his name shows", ProfileJobs.waitFor(() -> ProfileJobs.shownText(profile, "bob T") != null));

        ProfileJobs.tapText(profile, "Start Chatting");
        assertTrue("bob is added", ProfileJobs.waitFor(() -> {
            // The contact may be null until the roster hears of bob, so null counts as not yet
            // added.
            Contact contact = app.roster.getContactOrNull(jid, true);
            return contact != null && contact.isInRoster();
        }));
        ProfileJobs.tapText(profile, "Mute");
        assertTrue("the chat is muted", ProfileJobs.waitFor(() -> conversations.getMutedChats().stream().anyMatch(chat -> jid.equals(chat.getOwnerId()))));

        // the header's options icon
        View back = ProfileJobs.shownText(profile, "Back");
        // The height is read before blocking so it can be compared once the Unblock row has
        // appeared.
        int height = back.getHeight();
        ProfileJobs.tapText(profile, "more");
        ProfileJobs.tapOption(R.string.block_name);
        ProfileJobs.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue("bob is blocked", ProfileJobs.waitFor(() -> app.roster.isBlocked(jid)));
        // shows waits for Unblock, so the height is compared only after the block has reached the
        // screen.
        assertTrue("the header bar keeps its height", ProfileJobs.shows(profile, "Unblock") && back.getHeight() == height);
        ProfileJobs.tapText(profile, "Unblock");
        assertTrue("bob is unblocked", ProfileJobs.waitFor(() -> !app.roster.isBlocked(jid)));

        ProfileJobs.tapText(profile, "Profile Picture");
        // next waits for the activity the tap starts and answers its fragment, typed here by the
        // variable it is assigned to.
        ViewPictureFragment photo = ProfileJobs.next();
        ImageView shown = (ImageView) photo.getView().findViewById(R.id.image_display_pic);
        // Polled because the uploaded photo may be drawn only some time after the screen shows.
        assertTrue("the photo is shown", ProfileJobs.waitFor(() -> shown.getDrawable() != null));
    }
}
