/*
 * Bot-search contract: two paged searches keyed by free text and one lookup of a single bot by
 * username, each returned as an Observable.
 */
package kik.core.manager;

import kik.core.datatypes.BotResult;
import kik.core.datatypes.BotSearchPage;
import rx.Observable;

public abstract interface BotSearchManager
{
  public abstract Observable<BotSearchPage> searchBots(String text);

  public abstract Observable<BotSearchPage> inlineBots(String text);

  public abstract Observable<BotResult> botByUsername(String username);
}
