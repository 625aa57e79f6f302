package lynx.stock.chat.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;

import com.zenlafen.stock.Mixpanel;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.TrophyProgress;
import kik.core.manager.TrophyManager;
import kik.core.manager.trophy.TrophyType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 26, trophy case: tapping a newly unlocked trophy shows its details, clears its badge and
 * tells the trophy store once; a second tap only shows the details again.
 */
@RunWith(RobolectricTestRunner.class)
public class TrophyCaseTest {
    @Test
    public void theFirstTapOnANewTrophyClearsItsBadgeOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<TrophyType> unlocked = new ArrayList<>();
        TrophyProgress progress = new TrophyProgress(TrophyType.MESSAGES, true, false);
        TrophyViewModel trophy = new TrophyViewModel(progress, 0, true);
        trophy.resources = activity.getResources();
        trophy.mixpanel = new Mixpanel(null, null, null, null, null, null);
        trophy.trophyService = (TrophyManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {TrophyManager.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("unlock")) {
                        unlocked.add((TrophyType) args[0]);
                    }
                    return null;
                });
        Field navigator = BaseViewModel.class.getDeclaredField("navigator");
        navigator.setAccessible(true);
        navigator.set(trophy, new ListDataSource(activity));
        assertTrue(trophy.observeSelected().toBlocking().first());

        trophy.onSelected();
        ShadowLooper.idleMainLooper();
        AlertDialog details = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(details.isShowing());
        assertEquals(trophy.getName(), org.robolectric.Shadows.shadowOf(details).getTitle().toString());
        assertFalse(trophy.observeSelected().toBlocking().first());
        assertTrue(progress.isSeen());

        trophy.onSelected();
        assertEquals(List.of(TrophyType.MESSAGES), unlocked);
    }
}
