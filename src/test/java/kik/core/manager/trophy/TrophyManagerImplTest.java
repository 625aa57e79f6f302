package kik.core.manager.trophy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterex.storage.TrophyStorage;

import java.util.ArrayList;
import java.util.List;

import kik.core.datatypes.TrophyProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 26: the trophy case lists the trophies; an unlocked one is pending until it is seen. */
@RunWith(RobolectricTestRunner.class)
public class TrophyManagerImplTest {

    @Test
    public void unlockedTrophyIsPendingUntilDismissed() {
        TrophyManagerImpl trophies = new TrophyManagerImpl(new TrophyStorage(RuntimeEnvironment.getApplication()),
                null, null, null, null, null, null, null);
        final List<Boolean> pending = new ArrayList<>();
        trophies.pendingObservable().subscribe(pending::add);
        assertEquals(TrophyType.values().length, trophies.getTrophies().size());
        assertFalse(trophies.hasPendingTrophy());

        trophies.unlock(TrophyType.GIF);
        assertTrue(trophies.hasPendingTrophy());

        trophies.dismissSeenTrophies();

        assertFalse(trophies.hasPendingTrophy());
        assertEquals(false, pending.get(pending.size() - 1));
        boolean gifUnlocked = false;
        for (TrophyProgress progress : trophies.getTrophies()) {
            if (progress.getType() == TrophyType.GIF) {
                gifUnlocked = progress.isUnlocked() && progress.isSeen();
            } else {
                assertFalse(progress.isUnlocked());
            }
        }
        assertTrue(gifUnlocked);
    }
}
