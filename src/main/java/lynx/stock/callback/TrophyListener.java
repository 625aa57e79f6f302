/*
 * Receives the TrophyType of a trophy that has just been earned.
 */
package lynx.stock.callback;

import kik.core.manager.trophy.TrophyType;

public interface TrophyListener {
    void onTrophyEarned(TrophyType earnedTrophyType);
}
