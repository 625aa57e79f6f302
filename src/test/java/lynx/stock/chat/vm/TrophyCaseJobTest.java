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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 26, from the signed-in app's start: the trophy case lists every trophy, a newly unlocked one
 * carries its badge, and tapping it shows its details and leaves nothing pending once seen ones are
 * dismissed.
 */
@RunWith(RobolectricTestRunner.class)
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
    }

    @Test
    public void anUnlockedTrophyIsShownWithItsBadgeUntilSeen() throws Throwable {
        trophies.unlock(TrophyType.GIF);
        assertTrue(trophies.hasPendingTrophy());
        TrophyListViewModel list = new TrophyListViewModel();
        list.attach(app.core, Launcher.host());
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

        trophies.dismissSeenTrophies();
        assertFalse(trophies.hasPendingTrophy());
    }
}
