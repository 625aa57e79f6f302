/*
 * Handles roster bio events for SuggestedChatsManager. The event value is cast to a jid string,
 * and a jid that is in the last published suggestions but no longer passes isSuggestable is
 * replaced through replaceChat.
 */
package lynx.stock.chat;

import com.fenterex.events.EventListener;

final class SuggestedChatsManagerListener
  implements EventListener
{
  private final SuggestedChatsManager manager;

  private SuggestedChatsManagerListener(SuggestedChatsManager manager)
  {
    this.manager = manager;
  }

  public static EventListener create(SuggestedChatsManager manager)
  {
    return new SuggestedChatsManagerListener(manager);
  }

  @Override
  public final void onEvent(Object sender, Object value)
  {
    String jid = (String)value;
    if ((this.manager.suggestionsSubject.getValue().contains(jid)) && (!this.manager.isSuggestable(jid)))
      this.manager.replaceChat(jid);
  }
}
