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
import lynx.stock.databinding.UserProfileBackgroundThemesBinding;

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
 * opens and a status picked in it is saved on the server and shows on the open profile; the days on
 * the app show; the username is copied from the share options; with background themes on, a theme
 * picked in the picker the profile's background opens reaches the server and shows behind the
 * profile; a photo picked from a tap on the photo is uploaded.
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
        app.server.setExperiment("profile_themes_android", "show_profile_themes");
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
        // as when the app comes to the front: the experiments are fetched
        experiments.reloadExperiments();
        assertTrue("bios and background themes are on", ProfileJobs.waitFor(() -> lynx.stock.util.ConnectionUtils.canSetBio(experiments)
                && experiments.isExperimentEnabled("profile_themes_android", "show_profile_themes")));
        Robolectric.buildActivity(lynx.stock.deeplinks.UserProfileDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("lynx://settings"))).setup();
        UserProfileFragment screen = ProfileJobs.next();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Jid me = Jid.parse(ProfileJobs.jid("alice"));
        ContactProfileViewModel profile = shownBy(screen, "profile");
        UserProfileBackgroundThemesBinding shownProfile = android.databinding.DataBindingUtil.getBinding(screen.getView());
        // days on the app: the account was made today
        android.view.View days = screen.getView().findViewById(lynx.stock.R.id.days_on_kik);
        assertTrue(ProfileJobs.waitFor(() -> days.getVisibility() == android.view.View.VISIBLE
                && "0".equals(String.valueOf(((android.widget.TextView) ((android.view.ViewGroup) days).getChildAt(0)).getText()))));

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
        shownProfile.emojiStatusView.performClick();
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

        // theme, picked from a tap on the profile's background (the saved status opened no second picker)
        org.junit.Assert.assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        shownProfile.bgContainer.performClick();
        ThemePickerFragment themePicker = ProfileJobs.next();
        ThemePickerViewModel theme = shownBy(themePicker, "viewModel");
        theme.selectTheme(new Theme(Theme.Name.BOKEH));
        theme.saveTheme();
        assertTrue("the theme reaches the server", ProfileJobs.waitFor(() -> {
            ContactProfile saved = profiles.fetchProfile(me).toBlocking().first();
            return saved.theme != null && saved.theme.name == Theme.Name.BOKEH;
        }));
        assertTrue("the open profile shows it", ProfileJobs.waitFor(() -> shownProfile.avatarView.getDrawable() != null));

        // photo: a picture picked for the own profile is uploaded and the server has it
        ProfileJobs.pickPicture(null, () -> ((android.view.View) shownProfile.avatarImage.getParent()).performClick());
        assertTrue("the server has the picture", ProfileJobs.waitFor(() -> ((java.net.HttpURLConnection) new java.net.URL(
                "http://" + app.server.getHost() + ":" + app.server.getHttpPort() + "/profile-pic").openConnection()).getResponseCode() == 200));
    }
}
