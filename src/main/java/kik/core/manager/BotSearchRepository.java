/*
 * Keeps the inline-bot state the UI reads: a merged list of known bot contacts, a
 * username-to-profile cache, and a flag saying whether the server holds more results. Every inline
 * page goes through updateBots, which fills the profile cache and appends new contacts; this
 * covers the startup refresh, the one-hour delayed refresh and searchBots. observeBotProfile
 * answers from that cache and falls back to a network lookup. Recently mentioned bots come from
 * RecentBotsStore.
 */
package kik.core.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kik.core.datatypes.BotSearchItem;
import kik.core.datatypes.Contact;
import kik.core.datatypes.BotSearchPage;
import kik.core.datatypes.Message;
import kik.core.interfaces.RosterStore;
import lynx.stock.config.ConfigManager;
import lynx.stock.util.ContactUtils;

import rx.Observable;

public final class BotSearchRepository implements InlineBotRepository
{
	/**
	 * Static, so every repository shares this one scheduler thread.
	 */
	private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
	private List<Contact> recentBots = new ArrayList();
	Map<String, BotSearchItem.BotProfile> botCache = new HashMap();
	private boolean hasMoreResults = false;
	final RosterStore userStore;
	final BotSearchManager botSearchNetwork;
	private final RecentBotsStore recentBotsStore;

	protected BotSearchRepository(RosterStore userStore, RecentBotsStore recentBotsStore, BotSearchManager botSearchNetwork)
	{
		this.userStore = userStore;
		this.botSearchNetwork = botSearchNetwork;
		this.recentBotsStore = recentBotsStore;
		// Starts an asynchronous inline fetch; recentBots stays empty until its result arrives.
		refreshBots();

		// Runs once, an hour after construction; it is not a repeating schedule.
		executor.schedule(RefreshTask.create(this), 1L, TimeUnit.HOURS);
	}

	public final List<Contact> getSavedBots()
	{
		// An empty list only starts a refresh. This call still returns the current list, and the
		// results show up on a later call.
		if (this.recentBots.isEmpty()) {
			refreshBots();
		}
		return this.recentBots;
	}

	public final Observable<List<Contact>> searchBots(String searchText)
	{
		// doOnNext merges the page into recentBots and botCache before map turns the same page
		// into contacts for the caller.
		return this.botSearchNetwork.inlineBots(searchText).doOnNext(SearchResultsCallback.create(this)).map(SearchResultsMapper.create(this));
	}

	public final Contact getSender(Message message)
	{
		return this.userStore.getContactFromMessage(message, false);
	}

	public final void close()
	{
		this.recentBotsStore.close();
	}

	public final List<Contact> getRecentBots()
	{
		return this.recentBotsStore.getRecentBots();
	}

	public final Observable<BotSearchItem.BotProfile> observeBotProfile(String username)
	{
		// defer checks the cache at subscribe time, not when this method is called.
		return Observable.defer(CachedBotLoader.create(this, username));
	}

	public final boolean shouldSearchRemotely()
	{
		boolean isServerSearchEnabled = ((Boolean)ConfigManager.getInstance().getConfig("inline_bot_server_search_config").getValue()).booleanValue();
		// Searches remotely when the last merged page was incomplete or the config flag is on.
		return (this.hasMoreResults) || (isServerSearchEnabled);
	}

	final void refreshBots()
	{
		// This shares the inline DebouncedLoader with searchBots, so a refresh with a different
		// key cancels a search in flight. Errors are only logged.
		this.botSearchNetwork.inlineBots("").subscribe(InitialResultsCallback.create(this), RefreshErrorHandler.getInstance());
	}

	protected final void updateBots(BotSearchPage page)
	{
		// A null page or item list leaves all state, including hasMoreResults, unchanged.
		if ((page == null) || (page.getItems() == null)) {
			return;
		}
		for (BotSearchItem item : page.getItems())
		{
			Contact contact = ContactUtils.toContact(item, userStore);

			if (item.getProfile() != null) {
				// A later item with the same username replaces the cached profile.
				this.botCache.put(item.getUsername(), item.getProfile());
			}
		}

		List<Contact> previous = this.recentBots;
		List<Contact> contacts = ContactUtils.toContacts(page, userStore);
		List<Contact> newConversations;

		// Append newly found bots after the ones already known, without duplicates
		if (previous == null) {
			newConversations = null;
		} else {
			newConversations = new ArrayList();
			newConversations.addAll(previous);
			// Example: previous [A, B] and page contacts [B, C, null] give [A, B, C]; the
			// duplicate test relies on Contact.equals.
			for (Contact user : contacts) {
				if ((user != null) && (!newConversations.contains(user))) {
					newConversations.add(user);
				}
			}
		}

		this.recentBots = newConversations;
		this.hasMoreResults = (!page.isComplete());
	}
}
