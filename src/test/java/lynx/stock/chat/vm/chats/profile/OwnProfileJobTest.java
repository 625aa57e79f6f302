/*
 * Robolectric tests of the signed-in user's own profile, each run against a MessagingServer that
 * start sets up and stop shuts down. ownProfileScreen logs alice in and walks from settings to her
 * profile, and the tests then drive that one profile view through two helpers. savePhoto picks a
 * picture and waits until the photo shows it. saveEmojiStatus checks that the picker's pictures
 * are all different, saves one cell and waits until the profile shows it. Bios and themes are
 * turned on per test with server experiments, and the test without themes sets none.
 */
package lynx.stock.chat.vm.chats.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.HashSet;
import java.util.Set;

import lynx.server.MessagingServer;
import lynx.stock.R;
import lynx.stock.chat.fragment.Screens;
import lynx.stock.chat.vm.profile.ProfileJobs;
import lynx.stock.video.ChatScreen;
import lynx.stock.widget.EmojiStatusCircleView;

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
 * The own profile, opened from settings, shows the name; a bio with two interests, two emoji
 * statuses told apart, a theme and a photo are saved from it and show there, each in a place of its
 * own, and the username is shared.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OwnProfileJobTest {
    /**
     * Set in start before each test and stopped in stop after it; tests set their experiments on
     * it before they open any screen.
     */
    private MessagingServer server;

    @Before
    public void start() throws Exception {
        server = Screens.server();
        // ownProfileScreen logs in with this account, and the profile's name is checked as "alice
        // T".
        Screens.account(server, "alice", "pw");
    }

    @After
    public void stop() {
        Screens.end();
        server.stop();
    }

    /**
     * From the profile, opens the emoji status picker, where each status shows a picture unlike the
     * others; picks the one in the cell at index and saves it. Answers its picture, once the profile
     * shows it.
     */
    private static Drawable.ConstantState saveEmojiStatus(View profile, int index) throws Exception {
        ProfileJobs.tapText(profile, "Emoji Status");
        Activity picker = Screens.next();
        FlowLayout emojis = ChatScreen.find(picker.getWindow().getDecorView(), FlowLayout.class);
        // The set keeps each picture's ConstantState, so two cells with the same picture count
        // once. For example, six cells where two share a picture give a size of 5 and fail the
        // check on child count. A cell with no drawable adds null, which the HashSet holds and the
        // contains check catches.
        Set<Drawable.ConstantState> pictures = new HashSet<>();
        for (int i = 0; i < emojis.getChildCount(); i++) {
            // Each picker cell is a ViewGroup whose first child is the ImageView holding the
            // status picture.
            Drawable picture = ((ImageView) ((ViewGroup) emojis.getChildAt(i)).getChildAt(0)).getDrawable();
            pictures.add(picture == null ? null : picture.getConstantState());
        }
        assertFalse("each status shows a picture", pictures.contains(null));
        assertEquals("each status shows a picture of its own", emojis.getChildCount(), pictures.size());
        View cell = emojis.getChildAt(index);
        cell.performClick();
        // Read after the click; the check below compares it by identity, so the profile's drawable
        // must share this very ConstantState.
        Drawable.ConstantState picked = ((ImageView) ((ViewGroup) cell).getChildAt(0)).getDrawable().getConstantState();
        ProfileJobs.tapText(picker.getWindow().getDecorView(), "Save");
        ImageView status = profile.findViewById(R.id.emoji_image);
        // The field is looked up before the wait, and the lambda reads it again on each poll until
        // it is shown with the picked picture.
        assertTrue("the profile shows the status saved", ProfileJobs.waitFor(() -> status.isShown() && status.getDrawable().getConstantState() == picked));
        return picked;
    }

    /** Opens the own profile from settings. */
    private static Activity ownProfileScreen() throws Exception {
        Activity chats = Screens.logIn("alice", "pw");
        // Settings opens first; its "Username" row then opens the profile, and each Screens.next
        // takes the screen one tap opened.
        Screens.tap(chats.getWindow().getDecorView(), R.id.settings_button);
        ProfileJobs.tapText(Screens.next().getWindow().getDecorView(), "Username");
        return Screens.next();
    }

    private static View ownProfile() throws Exception {
        return ownProfileScreen().getWindow().getDecorView();
    }

    /** Picks a picture from the profile's photo; answers the photo once it shows the picture picked (64x48). */
    private static ImageView savePhoto(View profile) throws Exception {
        // The tap on "Profile Picture" runs inside pickPicture, passed as a callable that answers
        // null.
        ProfileJobs.pickPicture(null, () -> {
            ProfileJobs.tapText(profile, "Profile Picture");
            return null;
        });
        // Found by its "Profile Picture" text and cast, since the checks below read its drawable.
        ImageView photo = (ImageView) ProfileJobs.shownText(profile, "Profile Picture");
        // the picture picked, which the server now serves, shows cropped square where there was the 80 px placeholder
        assertTrue("the profile shows the picture picked", ProfileJobs.waitFor(() -> photo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) photo.getDrawable()).getBitmap().getHeight() == 48));
        // Answered so the full test can check where the photo sits against the name, status and
        // theme.
        return photo;
    }

    /** Without background themes, the profile still shows the photo picked and the emoji status saved. */
    @Test
    public void withoutThemesTheOwnProfileShowsItsPhotoAndEmojiStatus() throws Exception {
        // No experiment is set here, so the profile opens with bios and themes off.
        View profile = ownProfile();
        assertTrue("the name shows", ProfileJobs.shows(profile, "alice T"));
        savePhoto(profile);
        saveEmojiStatus(profile, 1);
    }

    /** The bio editor shows again after the phone is turned, and the bio typed there is saved. */
    @Test
    public void theBioEditorOutlivesTurningThePhone() throws Exception {
        // Set before the profile opens, so the "Add a bio" row is there to tap.
        server.setExperiment("profile-bios", "show-profile-bios");
        Activity profile = ownProfileScreen();
        ProfileJobs.tapText(profile.getWindow().getDecorView(), "Add a bio");
        // The turned screen is a new activity, so the bio is looked for in its window and not in
        // the old one.
        View turned = Screens.rotate(profile).getWindow().getDecorView();
        // Taken after the turn as the latest dialog, so the editor it fills is the one shown
        // again.
        Screens.dialogField(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("#Music #Travel");
        ProfileJobs.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue("the bio shows", ProfileJobs.shows(turned, "#Music #Travel"));
    }

    /**
     * One walk through a single profile view: name, then bio, two statuses, theme and photo in
     * that order, then the header layout and the shared username.
     */
    @Test
    public void theOwnProfileSavesBioEmojiStatusThemeAndPhotoAndSharesTheUsername() throws Exception {
        server.setExperiment("profile-bios", "show-profile-bios");
        server.setExperiment("profile_themes_android", "show_profile_themes");
        View profile = ownProfile();
        assertTrue("the name shows", ProfileJobs.shows(profile, "alice T"));

        ProfileJobs.tapText(profile, "Add a bio");
        Screens.dialogField(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("#Music #Travel");
        ProfileJobs.press(DialogInterface.BUTTON_POSITIVE);
        // The interests are matched as texts of their own; the first is matched as "#Music"
        // followed by three spaces.
        assertTrue("the bio and its interests show", ProfileJobs.shows(profile, "#Music #Travel")
                && ProfileJobs.shows(profile, "#Music   ") && ProfileJobs.shows(profile, "#Travel"));

        Drawable.ConstantState first = saveEmojiStatus(profile, 1);
        // The first status is kept before the second save replaces it on the profile; the two
        // pictures must not be the same ConstantState.
        assertNotSame("two statuses are told apart", first, saveEmojiStatus(profile, 2));

        ProfileJobs.tapText(profile, "Background");
        View themes = Screens.next().getWindow().getDecorView();
        assertTrue(ProfileJobs.shows(themes, "Save"));
        ((ViewGroup) ChatScreen.find(themes, lynx.stock.widget.ThemePickerRecyclerView.class)).getChildAt(1).performClick();
        ProfileJobs.tapText(themes, "Save");
        View theme = ChatScreen.find(profile, lynx.stock.widget.CircleCroppedImageView.class);
        assertTrue("the theme shows", ProfileJobs.waitFor(() -> theme.isShown() && ((android.widget.ImageView) theme).getDrawable() != null));
        // Saving the theme must open no further screen, so Screens.next here is expected to answer
        // null.
        assertNull("the theme saved opens no second picker", Screens.next());

        ImageView photo = savePhoto(profile);
        // Four views give six pairs, each checked once with j above i. Rect.intersects counts only
        // a shared area, so two views that just touch at an edge still pass.
        View[] header = {photo, ProfileJobs.shownText(profile, "alice T"), ChatScreen.find(profile, EmojiStatusCircleView.class), theme};
        for (int i = 0; i < header.length; i++) {
            for (int j = i + 1; j < header.length; j++) {
                Rect one = new Rect();
                Rect other = new Rect();
                header[i].getGlobalVisibleRect(one);
                header[j].getGlobalVisibleRect(other);
                assertFalse("the photo, name, emoji status and theme each have a place of their own", Rect.intersects(one, other));
            }
        }

        ProfileJobs.tapText(profile, "Share username");
        // Clicks the first item of the share dialog, which must put the username on the clipboard.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("alice", String.valueOf(((ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText()));
    }
}
