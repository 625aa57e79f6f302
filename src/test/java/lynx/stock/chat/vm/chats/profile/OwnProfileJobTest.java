package lynx.stock.chat.vm.chats.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import lynx.server.MessagingServer;
import lynx.stock.R;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.vm.profile.ProfileJobs;
import lynx.stock.video.ChatScreen;

import org.apmem.tools.layouts.FlowLayout;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 25: the own profile, opened from settings, shows the name; a bio with two interests, an emoji
 * status, a theme and a photo are saved from it, and the username is shared.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OwnProfileJobTest {
    private MessagingServer server;

    @Before
    public void start() throws Exception {
        server = Screens.server();
        server.setExperiment("profile-bios", "show-profile-bios");
        server.setExperiment("profile_themes_android", "show_profile_themes");
        Screens.account(server, "alice", "pw");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theOwnProfileSavesBioEmojiStatusThemeAndPhotoAndSharesTheUsername() throws Exception {
        Activity chats = Screens.logIn("alice", "pw");
        Screens.tap(chats.getWindow().getDecorView(), R.id.settings_button);
        ProfileJobs.tapText(Screens.next().getWindow().getDecorView(), "Username");
        Activity own = Screens.next();
        View profile = own.getWindow().getDecorView();
        assertTrue("the name shows", ProfileJobs.shows(profile, "alice T"));

        ProfileJobs.tapText(profile, "Add a bio");
        Screens.dialogField(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("#Music #Travel");
        ProfileJobs.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue("the bio and its interests show", ProfileJobs.shows(profile, "#Music #Travel")
                && ProfileJobs.shows(profile, "#Music   ") && ProfileJobs.shows(profile, "#Travel"));

        ProfileJobs.tapText(profile, "Emoji Status");
        Activity picker = Screens.next();
        FlowLayout emojis = ChatScreen.find(picker.getWindow().getDecorView(), FlowLayout.class);
        emojis.getChildAt(1).performClick();
        ProfileJobs.tapText(picker.getWindow().getDecorView(), "Save");
        View status = profile.findViewById(R.id.emoji_image);
        assertTrue("the status shows", ProfileJobs.waitFor(() -> status.isShown()));

        ProfileJobs.tapText(profile, "Background");
        View themes = Screens.next().getWindow().getDecorView();
        assertTrue(ProfileJobs.shows(themes, "Save"));
        ((ViewGroup) ChatScreen.find(themes, lynx.stock.widget.ThemePickerRecyclerView.class)).getChildAt(1).performClick();
        ProfileJobs.tapText(themes, "Save");
        View theme = ChatScreen.find(profile, lynx.stock.widget.CircleCroppedImageView.class);
        assertTrue("the theme shows", ProfileJobs.waitFor(() -> theme.isShown() && ((android.widget.ImageView) theme).getDrawable() != null));

        ProfileJobs.pickPicture(null, () -> {
            ProfileJobs.tapText(profile, "Profile Picture");
            return null;
        });
        assertTrue("the server has the picture", ProfileJobs.waitFor(() -> ((java.net.HttpURLConnection) new java.net.URL(
                "http://" + server.getHost() + ":" + server.getHttpPort() + "/profile-pic/" + Screens.jid("alice")).openConnection()).getResponseCode() == 200));

        ProfileJobs.tapText(profile, "Share username");
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("alice", String.valueOf(((ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText()));
    }
}
