/*
 * Guava function that resolves a bot username to a contact from the store's roster, yielding null
 * when no contact is known.
 */
package kik.core.manager;

import com.google.common.base.Function;

final class RecentBotLookup implements Function
{
  private final RecentBotsStore recentBots;
  
  private RecentBotLookup(RecentBotsStore recentBots)
  {
    this.recentBots = recentBots;
  }
  
  public Object apply(Object username)
  {
    return this.recentBots.userStore.getContactOrNull((String)username, false);
  }
  
  public static Function create(RecentBotsStore recentBots) { return new RecentBotLookup(recentBots); }
}
