/*
 * Tracks the bots a user mentions in sent messages, up to 20 usernames, most recent first. The
 * constructor loads the saved list from the Volley cache, then subscribes to sent-message events.
 * Each mention that resolves to a bot moves to the front, and the whole list is written back as
 * JSON under the same key. getRecentBots turns the usernames into contacts on access, and close
 * stops further tracking.
 */
package kik.core.manager;

import com.android.volley.Cache;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import com.fenterex.events.EventListener;
import com.fenterex.events.EventStream;
import com.fenterex.events.SubscriptionBag;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kik.core.chat.profile.SentMessage;
import kik.core.datatypes.Contact;
import kik.core.interfaces.RosterStore;
import kik.core.util.BotUsernameUtils;

public final class RecentBotsStore
{
	public RecentBotsStore(Cache cache, EventStream<SentMessage> latestMessageEvent, RosterStore userStore)
	{
		this.cache = cache;
		this.userStore = userStore;

		// The result is null when nothing is saved or the JSON fails to parse; in both cases the
		// list starts empty.
		List<String> recentUsernames = loadRecentBots();
		if (recentUsernames != null) {
			recentBotIds.addAll(recentUsernames);
		}
		this.eventBus.add(latestMessageEvent, new EventListener() {

			public final void onEvent(Object source, Object message)
			{
				// Scans each sent message's body for usernames, and only names that resolve to a
				// bot contact are recorded.
				String messageBody = ((SentMessage)message).value.getValue();
				List<String> jids = BotUsernameUtils.parseUsernames(messageBody);
				for (String mention : jids) {
					Contact potentialBot = userStore.getContactById(mention);
					if ((potentialBot == null) || (!potentialBot.isBot())) {
						continue;
					}

					// Keep at most 20 bots, most recently mentioned first, and persist the list
					String botId = potentialBot.getUsername();
					// Example: with size 20 and the mentioned bot at index 5, the last entry is
					// dropped, then the bot is removed and re-added at the front, leaving 19
					// entries.
					if (recentBotIds.size() == 20) {
						recentBotIds.remove(recentBotIds.size() - 1);
					}
					if (recentBotIds.contains(botId)) {
						recentBotIds.remove(botId);
					}
					recentBotIds.add(0, botId);
					Gson gson = new Gson();
					// The whole list is rewritten on each recorded mention.
					String jsonBots = gson.toJson(recentBotIds);
					Cache.Entry entry = new Cache.Entry();
					// getBytes here and new String in loadRecentBots both use the platform default
					// charset, so writer and reader agree.
					entry.data = jsonBots.getBytes();
					cache.put("recently_mentioned_bots2", entry);
				}
			}
		});
	}

	public final void close()
	{
		// After this, no more mentions are recorded, but the in-memory list stays readable.
		this.eventBus.clear();
	}

	public final List<Contact> getRecentBots()
	{
		// Lists.transform returns a live view: each read looks the contact up again and yields
		// null for usernames the store no longer knows.
		return Lists.transform(recentBotIds, RecentBotLookup.create(this));
	}

	private List<String> loadRecentBots()
	{
		try
		{
			Cache.Entry recentBotsEntry = this.cache.get("recently_mentioned_bots2");
			if (recentBotsEntry != null)
			{
				String cachedBots = new String(recentBotsEntry.data);
				Gson gson = new Gson();
				Type arrayStringType = new TypeToken<ArrayList<String>>(){}.getType();
				// A parse error is swallowed and null is returned, the same as for an absent
				// entry.
				return (List)gson.fromJson(cachedBots, arrayStringType);
			}
		} catch (JsonParseException e) {
		}
		return null;
	}

	private final SubscriptionBag eventBus = new SubscriptionBag();
	private final List<String> recentBotIds = new ArrayList();
	private final Cache cache;
	final RosterStore userStore;
}
