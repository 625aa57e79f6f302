/*
 * Adapts SuggestedChatsManager.isSuggestable to a Guava Predicate for ChatStorage.findJids; apply
 * casts its argument to String, so any other type throws ClassCastException.
 */
package lynx.stock.chat;

import com.google.common.base.Predicate;

final class SuggestedChatFilter
  implements Predicate
{
  private final SuggestedChatsManager manager;

  private SuggestedChatFilter(SuggestedChatsManager manager)
  {
    this.manager = manager;
  }

  public static Predicate create(SuggestedChatsManager manager)
  {
    return new SuggestedChatFilter(manager);
  }

  @Override
  public final boolean apply(Object jid)
  {
    return this.manager.isSuggestable((String)jid);
  }
}
