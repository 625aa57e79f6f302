/*
 * Assembles the inline-bot repository. A Volley disk cache over the inline_bot_search_results file
 * backs a RecentBotsStore fed by sent-message events, and both go into a new BotSearchRepository.
 */
package kik.core.manager;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;

import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;

public final class BotSearchRepositoryFactory
{
	static InlineBotRepository create(RosterStore userStore, LocalStorage settingsStore, IConversation conversationProvider, BotSearchManager botSearchNetwork)
	{
		Cache cache = new DiskBasedCache(settingsStore.getFile("inline_bot_search_results"));

		// Loads existing entries from disk before RecentBotsStore's constructor reads the saved
		// list.
		cache.initialize();

		RecentBotsStore recentBotsStore = new RecentBotsStore(cache, conversationProvider.getSentMessageEvents(), userStore);

		return new BotSearchRepository(userStore, recentBotsStore, botSearchNetwork);
	}
}
