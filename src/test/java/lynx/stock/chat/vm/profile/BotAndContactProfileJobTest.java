/*
 * Robolectric test of other people's profiles, opened from a chat header. Before each test a new
 * server is set up with bios and themes turned on and a bot with a bio and two ratings, and two
 * accounts are made for alice and bob. bob's device sets his bio and theme through
 * XiphiasServiceImpl before alice logs in. The profile helper opens each chat from alice's chat
 * list and taps its title to reach the profile.
 */
package lynx.stock.chat.vm.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenterex.core.network.xmpp.jid.Jid;

import kik.core.chat.profile.Bio;
import kik.core.chat.profile.Theme;
import kik.core.xiphias.XiphiasServiceImpl;

import lynx.server.MessagingServer;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.databinding.ActivityChatBinding;
import lynx.stock.databinding.ChatProfileViewBinding;
import lynx.stock.video.ChatScreen;
import lynx.stock.widget.AutoResizeRecyclerGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A bot's profile, opened from its chat's header, shows its name, bio and rating; a
 * contact's shows the bio and, once a friend, the theme they set on their own device.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BotAndContactProfileJobTest {
    private MessagingServer server;

    @Before
    public void start() throws Exception {
        server = Screens.server();
        // The experiments are set before the accounts and the bot's profile are looked at, so the
        // bio and theme parts are there.
        server.setExperiment("profile-bios", "show-profile-bios");
        server.setExperiment("profile_themes_android", "show_profile_themes");
        server.addBot("trivia", "Trivia");
        server.setBotBio("trivia", "#Gaming #Music");
        // Two ratings, which the bot's profile must count as "(2)".
        server.rateBot("trivia", 5);
        server.rateBot("trivia", 4);
        Screens.account(server, "alice", "pw");
        Screens.account(server, "bob", "pw");
    }

    @After
    public void stop() {
        Screens.end();
        server.stop();
    }

    /** The profile of the user found by username, from their chat's header. */
    private static View profile(Activity chats, String username) throws Exception {
        // Opens the chat and then its header title; the profile is the next screen.
        View chat = Screens.openChat(chats, username).getView();
        ((ActivityChatBinding) DataBindingUtil.getBinding(chat)).titleText.performClick();
        return Screens.next().getWindow().getDecorView();
    }

    @Test
    public void aBotsProfileShowsItsBioAndRatingAndAContactsItsBioAndTheme() throws Exception {
        XiphiasServiceImpl bobsDevice = new XiphiasServiceImpl(Screens.signedIn(server, "bob", "pw"));
        // Both updates are awaited, so the bio and theme are on the server before alice logs in.
        Screens.await(bobsDevice.updateBio(Jid.parse(Screens.jid("bob")), new Bio("#Music #Travel")));
        Screens.await(bobsDevice.updateTheme(Jid.parse(Screens.jid("bob")), new Theme(Theme.Name.PEBBLES)));
        Activity chats = Screens.logIn("alice", "pw");

        View bot = profile(chats, "trivia");
        assertTrue("name, bio and rating (of two)", ProfileJobs.shows(bot, "Trivia") && ProfileJobs.shows(bot, "#Gaming #Music")
                && ProfileJobs.shows(bot, "(2)"));

        View bob = profile(chats, "bob");
        assertTrue(ProfileJobs.shows(bob, "#Music #Travel"));
        // The profile's binding is found from its grid view, which holds the name fields.
        ChatProfileViewBinding names = DataBindingUtil.findBinding(ChatScreen.find(bob, AutoResizeRecyclerGridView.class));
        assertEquals("the name field shows the name", "bob T", String.valueOf(names.displayName.getText()));
        assertEquals("bob", String.valueOf(names.username.getText()));
        // The theme is checked only after this tap.
        ProfileJobs.tapText(bob, "Start Chatting");
        // the picture across the top of the profile, over the photo
        ViewGroup top = (ViewGroup) ProfileJobs.shownText(bob, "Profile Picture").getParent().getParent();
        ImageView theme = (ImageView) ((ViewGroup) top.getChildAt(0)).getChildAt(0);
        assertTrue("the theme shows", ProfileJobs.waitFor(() -> theme.isShown() && theme.getDrawable() != null));
    }
}
