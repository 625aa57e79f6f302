/*
 * Holds per-conversation draft state in memory, keyed by JID: a draft Spannable and a list of
 * messages. The Guava cache allows five entries when the draft-cache experiment is on and one
 * otherwise, evicting as needed. Writers get or create the entry, change it and put it back;
 * readers never create entries.
 */
package kik.core.manager;

import android.text.Spannable;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import kik.core.datatypes.Message;
import kik.core.interfaces.ExperimentManager;
import lynx.stock.util.FeatureExperiments;

public final class DraftMessageCache
	implements MessageCache
{
	public DraftMessageCache(ExperimentManager settings)
	{
		this.settings = settings;
		// With a limit of 1, saving for a second JID evicts the first JID's entry.
		this.cache = CacheBuilder.newBuilder().maximumSize(FeatureExperiments.isDraftCacheEnabled(settings) ? 5L : 1L).build();
	}

	public final void saveMessage(String userJid, Message draftMessage)
	{
		try
		{
			CacheEntry entry = cache.get(userJid, NewEntryCallable.create(this));
			entry.addMessage(draftMessage);
			// The loader only constructs an empty entry; an ExecutionException is caught and the
			// save is dropped.
			cache.put(userJid, entry);
		} catch (ExecutionException e) {}
	}

	public final void saveMessages(String userJid, List<Message> currentMessages)
	{
		try
		{
			CacheEntry entry = cache.get(userJid, NewMessageListEntryCallable.create(this));
			entry.setMessages(currentMessages);
			cache.put(userJid, entry);
		} catch (ExecutionException e) {}
	}

	public final Spannable getDraft(String jid)
	{
		CacheEntry entry = cache.getIfPresent(jid);
		// Returns null when there is no entry or the entry has no draft text.
		return (entry == null) || (entry.getSpannable() == null) ? null : entry.getSpannable();
	}

	public final List<Message> loadMessages(String jid)
	{
		CacheEntry entry = cache.getIfPresent(jid);
		// The fresh empty list is not stored, so adding to it changes nothing in the cache.
		return (entry == null) || (entry.getMessages() == null) ? new ArrayList() : entry.getMessages();
	}

	public final void setDraft(String jid, Spannable spannable)
	{
		try
		{
			if (!FeatureExperiments.isDraftCacheEnabled(settings)) {
				// cleanUp runs the cache's pending maintenance, such as evictions, before this
				// write.
				cache.cleanUp();
			}
			CacheEntry entry = cache.get(jid, NewSpannableEntryCallable.create(this));
			entry.setSpannable(spannable);
			cache.put(jid, entry);
		} catch (ExecutionException e) {}
	}

	public final void clearEntry(String userJid)
	{
		// Drops both the draft and the messages for this JID.
		cache.invalidate(userJid);
	}

	public final void clearMessages(String userJid)
	{
		CacheEntry entry = cache.getIfPresent(userJid);
		if (entry != null)
		{
			// Keeps the draft text; only the message list is cleared.
			entry.setMessages(null);
			cache.put(userJid, entry);
		}
	}

	private Cache<String, CacheEntry> cache;
	private ExperimentManager settings;

	/**
	 * An inner, non-static class, which is why the loader callables build it with cache.new
	 * CacheEntry().
	 */
	final class CacheEntry
	{
		public CacheEntry() {}

		public final Spannable getSpannable()
		{
			return spannable;
		}

		public final void setSpannable(Spannable spannable)
		{
			this.spannable = spannable;
		}

		public final List<Message> getMessages()
		{
			return messages;
		}

		public final void addMessage(Message message)
		{
			// Created lazily, so a draft-only entry carries no list.
			if (messages == null) {
				messages = new ArrayList();
			}
			messages.add(message);
		}

		public final void setMessages(List<Message> messages)
		{
			// Keeps the reference it is given, so a later addMessage appends to that same list.
			this.messages = messages;
		}

		private List messages;
		private Spannable spannable;
	}
}
