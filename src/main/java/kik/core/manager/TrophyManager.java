/*
 * Contract for reading trophy progress, unlocking and dismissing trophies, and observing whether a
 * newly unlocked trophy is pending.
 */
package kik.core.manager;

import java.util.List;

import kik.core.datatypes.TrophyProgress;
import kik.core.manager.trophy.TrophyType;

import rx.Observable;

public interface TrophyManager {
    List<TrophyProgress> getTrophies();

    void unlock(TrophyType type);

    void dismissSeenTrophies();

    boolean hasPendingTrophy();

    void resetTrophies();

    Observable<Boolean> pendingObservable();
}
