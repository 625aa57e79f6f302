package lynx.stock.chat.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import javax.inject.Inject;

import kik.core.manager.trophy.TrophyType;
import kik.core.manager.TrophyManager;

import lynx.stock.chat.vm.profile.ProfileJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 26, from the signed-in app's start: the trophy case, opened from the own profile, lists every
 * trophy, a newly unlocked one carries its badge, and tapping it shows its details; leaving the case
 * leaves nothing pending.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TrophyCaseJobTest {
    private ProfileJobs app;
    @Inject TrophyManager trophies;

    @Before
    public void start() throws Throwable {
        app = new ProfileJobs("alice");
        app.inject(this);
    }

    @After
    public void stop() {
        app.stop();
        kik.core.manager.DeepLinkManager.clearSession(() -> { });
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anUnlockedTrophyIsShownWithItsBadgeUntilSeen() throws Throwable {
        trophies.unlock(TrophyType.GIF);
        assertTrue(trophies.hasPendingTrophy());
        // the own profile (its link) opens the trophy case
        org.robolectric.Robolectric.buildActivity(lynx.stock.deeplinks.UserProfileDeepLinkActivity.class,
                new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("lynx://settings"))).setup();
        android.databinding.DataBindingUtil.<lynx.stock.databinding.FragmentUserProfileBinding>getBinding(
                ProfileJobs.<android.support.v4.app.Fragment>next().getView()).trophyContainer.performClick();
        lynx.stock.chat.fragment.TrophyCaseFragment screen = ProfileJobs.next();
        java.lang.reflect.Field shown = screen.getClass().getDeclaredField("viewModel");
        shown.setAccessible(true);
        TrophyListViewModel list = (TrophyListViewModel) shown.get(screen);
        assertEquals(TrophyType.values().length, list.getCount());
        TrophyViewModel gif = null;
        for (int i = 0; i < list.getCount(); i++) {
            TrophyViewModel trophy = (TrophyViewModel) list.getItem(i);
            if (trophy.observeSelected().toBlocking().first()) {
                gif = trophy;
            }
        }

        gif.onSelected();
        ShadowLooper.idleMainLooper();
        AlertDialog details = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(details.isShowing());
        assertEquals(gif.getName(), org.robolectric.Shadows.shadowOf(details).getTitle().toString());
        assertFalse(gif.observeSelected().toBlocking().first());

        // leaving the case dismisses the seen trophies
        screen.handleBackPress();
        assertFalse(trophies.hasPendingTrophy());
    }
}
