/*
 * Hands out suggested chat jids as promises. Each loadSuggestions call creates a new Promise run
 * by SuggestedChatsLoadCallback, which reads this class's package-visible suggestionStore and the
 * pendingPromise shared across calls.
 */
package lynx.stock.chat;

import com.fenterex.events.Promise;

import java.util.List;

import javax.inject.Inject;

import kik.core.suggestions.SuggestedChatsStore;

public final class SuggestedChatsLoader
{
  final SuggestedChatsStore suggestionStore;
  Promise<List<String>> pendingPromise;

  @Inject
  public SuggestedChatsLoader(SuggestedChatsStore suggestionStore)
  {
    this.suggestionStore = suggestionStore;
  }

  public final Promise<List<String>> loadSuggestions()
  {
    return Promise.create(SuggestedChatsLoadCallback.create(this));
  }
}
