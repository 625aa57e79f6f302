package lynx.stock.chat.vm.chats.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fenterex.core.network.xmpp.jid.Jid;


import javax.inject.Inject;

import kik.core.chat.profile.ContactProfile;
import kik.core.chat.profile.EmojiStatus;
import kik.core.chat.profile.IContactProfileRepository;
import kik.core.chat.profile.Theme;
import kik.core.xiphias.XiphiasService;

import lynx.stock.chat.fragment.EmojiStatusPickerFragment;
import lynx.stock.chat.fragment.UserProfileFragment;
import lynx.stock.chat.fragment.profile.ThemePickerFragment;
import lynx.stock.chat.vm.EmojiStatusPickerViewModel;
import lynx.stock.chat.vm.profile.ProfileJobs;

import org.apmem.tools.layouts.FlowLayout;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 25, from the signed-in app's start on the messaging server's stand-in, on the own profile
 * the settings link opens: a bio of topics is saved and shows as interests; the emoji status picker
 * opens and a status picked in it is saved on the server and shows on the open profile; the username
 * is copied from the share options; a theme picked in its picker reaches the server; a picked photo is uploaded.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OwnProfileJobTest {
    private ProfileJobs app;
    @Inject IContactProfileRepository profiles;
    @Inject XiphiasService xiphias;
    @Inject kik.core.interfaces.ExperimentManager experiments;

    @Before
    public void start() throws Throwable {
        app = new ProfileJobs("alice");
        app.server.setExperiment("profile-bios", "show-profile-bios");
        app.inject(this);
    }

    @After
    public void stop() {
        app.stop();
        kik.core.manager.DeepLinkManager.clearSession(() -> { });
        ShadowLooper.idleMainLooper();
    }

    /** A view model a screen shows (the screens keep them to themselves). */
    private static <T> T shownBy(Object screen, String name) throws Exception {
        java.lang.reflect.Field field = screen.getClass().getDeclaredField(name);
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        T viewModel = (T) field.get(screen);
        return viewModel;
    }

    @Test
    public void theOwnProfileSetsBioInterestsAndTheme() throws Throwable {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(lynx.stock.deeplinks.UserProfileDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("lynx://settings"))).setup();
        UserProfileFragment screen = ProfileJobs.next();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Jid me = Jid.parse(ProfileJobs.jid("alice"));
        ContactProfileViewModel profile = shownBy(screen, "profile");

        assertTrue("bios are on", ProfileJobs.waitFor(() -> lynx.stock.util.ConnectionUtils.canSetBio(experiments)));
        // bio and interests: the bio tapped opens its editor; the topics of the saved bio show as interests
        screen.getView().findViewById(lynx.stock.R.id.current_user_bio_edit).performClick();
        ShadowLooper.idleMainLooper();
        BioEditorViewModel editor = shownBy(screen.getFragmentManager().findFragmentByTag("bio"), "viewModel");
        editor.getInputFormatter().format("#Music #Gaming");
        assertTrue(editor.observeSaveEnabled().toBlocking().first());
        editor.saveBio().await();
        assertTrue(ProfileJobs.waitFor(() -> "#Music #Gaming".equals(profiles.fetchProfile(me).toBlocking().first().bio.bioText)));
        FlowLayout interests = (FlowLayout) screen.getView().findViewById(lynx.stock.R.id.current_user_bio_interests);
        assertTrue("two topics and the edit row", ProfileJobs.waitFor(() -> interests.getChildCount() == 3));
        assertEquals("#Music   ", String.valueOf(((android.widget.TextView) interests.getChildAt(0)).getText()));

        // emoji status: the picker opens on the current status; the one picked and saved reaches the
        // server and the open profile
        java.util.concurrent.atomic.AtomicReference<EmojiStatus> shown = new java.util.concurrent.atomic.AtomicReference<>();
        profile.watchEmojiStatus().subscribe(shown::set);
        android.databinding.DataBindingUtil.<lynx.stock.databinding.FragmentUserProfileBinding>getBinding(screen.getView()).emojiStatus.performClick();
        EmojiStatusPickerFragment emojiPicker = ProfileJobs.next();
        EmojiStatusPickerViewModel emoji = shownBy(emojiPicker, "viewModel");
        assertTrue(emoji.getCount() > 0);
        emoji.onEmojiSelected(new EmojiStatus(EmojiStatus.Name.FIRE));
        emoji.save();
        assertTrue("the emoji status reaches the server", ProfileJobs.waitFor(() -> "fire".equals(xiphias
                .getUserRosterEntries(new Jid[] {me}).toBlocking().first().getUserRosterEntries(0)
                .getEmojiStatusElement().getEmojiStatus().getId())));
        assertTrue("the open profile shows it", ProfileJobs.waitFor(() -> new EmojiStatus(EmojiStatus.Name.FIRE).equals(shown.get())));
        emojiPicker.getActivity().finish();

        // share username: copied from the options the profile offers
        screen.getView().findViewById(lynx.stock.R.id.own_profile_share_button).performClick();
        ShadowLooper.idleMainLooper();
        Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("alice", String.valueOf(((android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText()));

        // theme (the saved status opened no second picker)
        org.junit.Assert.assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        screen.getView().findViewById(lynx.stock.R.id.own_profile_theme_button).performClick();
        ThemePickerFragment themePicker = ProfileJobs.next();
        ThemePickerViewModel theme = shownBy(themePicker, "viewModel");
        theme.selectTheme(new Theme(Theme.Name.BOKEH));
        theme.saveTheme();
        assertTrue("the theme reaches the server", ProfileJobs.waitFor(() -> {
            ContactProfile saved = profiles.fetchProfile(me).toBlocking().first();
            return saved.theme != null && saved.theme.name == Theme.Name.BOKEH;
        }));

        // photo: a picture picked for the own profile is uploaded and the server has it
        ProfileJobs.pickPicture(null, () -> screen.getView().findViewById(lynx.stock.R.id.own_profile_photo_button).performClick());
        assertTrue("the server has the picture", ProfileJobs.waitFor(() -> ((java.net.HttpURLConnection) new java.net.URL(
                "http://" + app.server.getHost() + ":" + app.server.getHttpPort() + "/profile-pic").openConnection()).getResponseCode() == 200));
    }
}
