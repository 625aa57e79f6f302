/*
 * Runs chat search for a list screen and exposes the results as list rows. search trims the query
 * and reuses an exact or closest-prefix cached result. It then filters open chats with
 * ChatMatchPredicate and then friends with RosterMatchPredicate, and these share a set of chat
 * owners and the usernameLookupNeeded flag. It may start a UsernameLookupTask, and it caches and
 * shows the resulting snapshot. createItem and getItemKey map a list position onto that snapshot's
 * chats, roster matches and username row. search reads stores that attach injects.
 */
package lynx.stock.chat.vm.chats.search;

import com.google.common.collect.Lists;
import com.fenterex.components.CoreComponent;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;
import com.fenterex.events.Promises;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import kik.core.datatypes.Contact;
import kik.core.datatypes.Group;
import kik.core.datatypes.MessageList;
import kik.core.interfaces.GroupStore;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.RosterStore;
import kik.core.rx.PromiseAdapter;
import kik.core.util.NullSafeCollections;

import lynx.stock.chat.vm.IdentifiedViewModel;
import lynx.stock.chat.vm.ListViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.sdkutils.concurrent.UsernameLookupTask;
import lynx.stock.util.DisplayFormatUtil;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public final class ChatsSearchResultsViewModel extends ListViewModel<IChatsSearchResultViewModel> implements IChatSearchResultList<IChatsSearchResultViewModel> {
	@Inject IConversation conversation;
	@Inject RosterStore roster;
	@Inject GroupStore chatStore;
	
	private final String source;

	/**
	 * Results keyed by the trimmed query; entries accumulate as the query grows, and the whole map
	 * is cleared when the query becomes empty.
	 */
	private Map<String, ChatSearchResults> resultsCache = new LinkedHashMap<>();
	/**
	 * Snapshot currently shown; null until the first search, and getCount reports 0 while it is.
	 */
	private ChatSearchResults searchResults;
	/**
	 * Package-visible because RosterMatchPredicate writes it; it only means something between the
	 * reset before the roster filter and the lookup decision after it.
	 */
	boolean usernameLookupNeeded;
	/**
	 * Display-name tokens keyed by jid string; guarded by its own monitor because
	 * RemoveCachedSearchAction drops entries when the roster reports bio events.
	 */
	final Map<String, String[]> tokenCache = new HashMap<>();
	
	/**
	 * Lookups started by search that are not yet done; every access holds pendingLock, and detach
	 * cancels and clears them.
	 */
	List<UsernameLookupTask> pendingTasks = new ArrayList<UsernameLookupTask>();
	final Object pendingLock = new Object();

	private PublishSubject<Integer> resultCountSubject = PublishSubject.create();
	/**
	 * Starts at false so that a subscriber sees the empty state before any search runs.
	 */
	private BehaviorSubject<Boolean> hasResultsSubject = BehaviorSubject.create(false);
	private Action1<String> cacheRemover = RemoveCachedSearchAction.create(this);
	
	public ChatsSearchResultsViewModel(String source) {
		this.source = source;
	}

	@Override
	public void attach(CoreComponent component, ViewModelHost host) {
		// Injection must come first, because the roster store used on the next line is one of the
		// injected fields.
		component.injectChatsSearchResultsViewModel(this);

		getSubscriptions().add(PromiseAdapter.fromCallback(roster.getBioEvents())
				.subscribe(cacheRemover));

		super.attach(component, host);
	}
	
	@Override
	public void detach() {
		super.detach();

		synchronized (pendingLock) {
			for (UsernameLookupTask pendingTask : pendingTasks) {
				pendingTask.cancel();
			}
			pendingTasks.clear();
		}
	}
	
	@Override
	public int getCount() {
		return searchResults == null ? 0 : searchResults.total;
	}

	@Override
	protected IChatsSearchResultViewModel createItem(int position) {
		AbstractChatsSearchResultViewModel result;

		// With 2 chats and 3 roster matches, positions 0-1 are chats, 2-4 are roster matches
		// (roster index = position - 2), and position 5 is the username row if a lookup exists;
		// isLast is true only at position 4.
		boolean isLast = position == searchResults.chats.size() + searchResults.rosterMatches.size() - 1;
		ChatSearchResults.ResultType type = searchResults.getResultType(position);
		
		switch (type) {
		case OpenChat:
		{
			final String jid = searchResults.chats.get(position).getOwnerId();
			// A chat whose owner is a known group becomes a public or private group row; otherwise
			// it is treated as a one-to-one chat.
			Group group = chatStore.findGroup(jid, false);
			if (group != null) {
				result = group.isPublic()
						 ? new PublicGroupSearchResult(jid, searchResults.query, isLast)
						 : new PrivateGroupSearchResult(jid, searchResults.query, isLast);
			} else {
				result = new OneToOneChatSearchResult(jid, isLast);
			}
			break;
		}
		case RosterMatch:
		{
			int rosterIndex = position - searchResults.chats.size();
			Contact match = searchResults.rosterMatches.get(rosterIndex);
			result = new RosterMatchSearchResult(String.valueOf(match.getJid()), isLast);
			break;
		}
		case UsernameMatch:
		{
			// The username row is not given isLast, and for a spaced query its promise is already
			// rejected.
			result = new UsernameSearchResult(searchResults.usernameLookup, searchResults.query);
			break;
		}
		default:
			throw new IllegalStateException("This result type is not supported: " + type.toString());
		}

		// Every row gets its position and the full total, and that total counts the username row.
		result.setSearchInfo(position, searchResults.total, source);

		return result;
	}

	@Override
	protected String getItemKey(int position) {
		String uniqueKey;
		ChatSearchResults.ResultType type = searchResults.getResultType(position);
		
		switch (type) {
		// Open chat keys include the query, so the same chat gets a different key on each new
		// query, while roster rows keep one key per jid.
		case OpenChat:
			// This is an open conversation
			uniqueKey = searchResults.chats.get(position).getOwnerId() + searchResults.query;
			break;
		case RosterMatch:
			// This is a roster match
			int rosterIndex = position - searchResults.chats.size();
			uniqueKey = String.valueOf(searchResults.rosterMatches.get(rosterIndex).getJid());
			break;
		case UsernameMatch:
			// The key is the search query
			uniqueKey = searchResults.query;
			break;
		default:
			throw new IllegalStateException("This result type is not supported: " + type.toString());
		}
		
		return uniqueKey;
	}

	@Override
	public Observable<Integer> observeResultCount() {
		return resultCountSubject;
	}

	@Override
	public Observable<Integer> scrollToPosition() {
		// Each new set of results shows from its top.
		return resultCountSubject.map(count -> 0);
	}

	@Override
	public Observable<Boolean> isEmpty() {
		return hasResultsSubject;
	}

	public void search(String query) {
		// Fires before any early return, so every call, including empty and cached queries, emits
		// 0 to count and scroll observers.
		resultCountSubject.onNext(0);

		// Break out empty or null as a special case so that the UI
		// will display the "no results" state
		query = DisplayFormatUtil.nullToEmpty(query).trim();
		// Empty results still go through cacheResults, which clears the whole cache for an empty
		// query.
		if (DisplayFormatUtil.isNullOrEmpty(query)) {
			cacheResults(null, null, null, query);
			return;
		}

		// An exact hit reuses the stored snapshot, including its original username lookup promise,
		// without running the predicates again.
		if (resultsCache.containsKey(query)) {
			showResults(resultsCache.get(query));
			return;
		}

		// The query is already trimmed, so a space can only be inside it; "ab c" gives index 2 and
		// a spaced search.
		boolean spaced = query.indexOf(' ') > 0;
		ChatSearchResults loweredCache = null;
		
		// See if there's a cache hit lower than the length inputed
		// and grab the closest one
		if (!DisplayFormatUtil.isNullOrEmpty(query)) {
			String loweredQuery = query;
			// Tries each shorter prefix from longest to shortest and keeps the first hit: for
			// "abc" it checks "ab" and then "a". The hit's lists replace all active chats and
			// friends as the candidates.
			while (true) {
				loweredQuery = loweredQuery.substring(0, loweredQuery.length() - 1);
				if (resultsCache.containsKey(loweredQuery)) {
					loweredCache = resultsCache.get(loweredQuery);
					break;
				}

				if (loweredQuery.length() > 1) {
					continue;
				} else {
					break;
				}
			}
		}

		// Filled by ChatMatchPredicate while the lazy Guava filter is copied into a list, so the
		// set is complete before the roster filter reads it.
		Set<String> chatJids = new HashSet<>();
		List<MessageList> chats = Lists.newArrayList(
				com.google.common.collect.Collections2.filter(loweredCache == null 
							   ? conversation.getActiveChats() 
							   : loweredCache.chats, ChatMatchPredicate.create(this, chatJids, query, spaced)));

		// Set usernameLookupNeeded to true so the predicate can change it.
		// If it's true now, we'll query the username
		usernameLookupNeeded = true;

		// Copying here runs RosterMatchPredicate over every candidate, so any exact username match
		// has already cleared usernameLookupNeeded when the next check reads it.
		List<Contact> rosterMatches = Lists.newArrayList(com.google.common.collect.Collections2.filter(loweredCache == null
				 															? roster.getFriends() 
				 															: loweredCache.rosterMatches, RosterMatchPredicate.create(this, query, chatJids, spaced)));

		// If we have a roster match with username equal to search term OR
		// if we found a username, then we don't need to query for a username
		
		// Check if usernameLookupNeeded is still true from the predicate.
		// If we have a RosterMatch, it will have set this to false if it found a match
		if (usernameLookupNeeded) {
			// If we don't have a match on the username, then try to get one
			Contact existingContact = roster.getContactById(query);
			// An existing, undeleted roster contact whose id equals the query also makes the
			// lookup unnecessary.
			if (existingContact != null && !existingContact.isDeleted() && existingContact.isInRoster()) {
				usernameLookupNeeded = false;
			} else {
				usernameLookupNeeded = true;
			}
		}

		Promise<Contact> usernameLookup = null;
		if (usernameLookupNeeded) {
			if (spaced) {
				// A spaced query never starts a lookup task, but the rejected promise is still
				// non-null, so the results still count a username row.
				usernameLookup = Promises.rejected(new IllegalArgumentException("Searching for username with a space"));
			} else {
				// Kick off the username lookup
				final UsernameLookupTask lookupTask = new UsernameLookupTask(query, roster);
				
				// Registered before the listener is attached, so detach can cancel it while it is
				// still running.
				synchronized (pendingLock) {
					pendingTasks.add(lookupTask);
				}

				usernameLookup = lookupTask.getPromise();
				usernameLookup.addListener(new PromiseCallback<Contact>() {
					@Override
					public void done() {
						// Remove the pending lookup from the list
						if (ChatsSearchResultsViewModel.this.isAttached()) {
							// After detach the list has already been cleared, so removal is only
							// needed while attached.
							synchronized (pendingLock) {
								pendingTasks.remove(lookupTask);
							}
						}
					}
				});
			}
		}

		cacheResults(chats, rosterMatches, usernameLookup, query);
	}

	private void cacheResults(List<MessageList> chats,
			List<Contact> rosterMatches,
			Promise<Contact> usernameLookup,
			String query) {
		ChatSearchResults results = new ChatSearchResults(chats, rosterMatches, usernameLookup, query);

		// An empty query drops every cached result, so the next typed query starts from the full
		// chat and friend lists.
		if (DisplayFormatUtil.isNullOrEmpty(query)) {
			resultsCache.clear();
		} else {
			resultsCache.put(query, results);
		}

		showResults(results);
	}
	
	private void showResults(ChatSearchResults searchResults) {
		this.searchResults = searchResults;

		// Null results and a zero total both publish false.
		hasResultsSubject.onNext(this.searchResults != null && this.searchResults.total > 0);
		
		notifyDataSetChanged();
	}

	final boolean matchesQuery(Contact contact, String query, boolean spaced) {
		if (contact == null) {
			return false;
		}

		// A spaced query matches only the display name from its start. An unspaced one tries the
		// username first and then each display-name token, so "Do" can match "Jane Doe" through
		// its second token.
		if (spaced) {
			return DisplayFormatUtil.startsWithIgnoreCaseNullSafe(DisplayFormatUtil.nullToEmpty(contact.getDisplayName()), query);
		} else {
			return DisplayFormatUtil.startsWithIgnoreCaseNullSafe(contact.getUsername(), query)
					? true
							: DisplayFormatUtil.anyStartsWith(getSearchTokens(contact), query);
		}
	}
	
	String[] getSearchTokens(Contact contact) {
		String[] searchTokens = null;
		if (contact != null) {
			String jid = String.valueOf(contact.getJid());

			synchronized (tokenCache) {
				// Tokens are computed once per jid by splitting on single spaces, so "Jane Doe"
				// gives ["Jane", "Doe"]; a group uses its peer display name instead.
				if (!tokenCache.containsKey(jid)) {
					if (contact.isGroup()) {
						tokenCache.put(jid, DisplayFormatUtil.nullToEmpty(DisplayFormatUtil.getPeerDisplayName((Group)contact, roster)).split(" "));
					} else {
						tokenCache.put(jid, DisplayFormatUtil.nullToEmpty(contact.getDisplayName()).split(" "));
					}
				}

				searchTokens = tokenCache.get(jid);
			}
		}

		return searchTokens;
	}

	/**
	 * Snapshot of one search, ordered as open chats, then roster matches, then at most one
	 * username row; total is fixed at construction.
	 */
	private static final class ChatSearchResults {
		final List<MessageList> chats;
		final List<Contact> rosterMatches;
		final Promise<Contact> usernameLookup;
		final int total;
		final String query;

		private ChatSearchResults(List<MessageList> chats, List<Contact> rosterMatches, Promise<Contact> usernameLookup, String query) {
			this.chats = chats;
			this.rosterMatches = rosterMatches;
			this.usernameLookup = usernameLookup;

			int chatListSize = NullSafeCollections.size(chats);
			// The username row counts whenever a promise exists, whatever its outcome.
			total = chatListSize + NullSafeCollections.size(rosterMatches) + (usernameLookup == null ? 0 : 1);
			this.query = query;
		}
		
		final ResultType getResultType(int position) {
			int chatListSize = chats.size();

			ResultType type;
			// Positions past the last roster match throw, and so does the username slot when there
			// is no lookup.
			if (position < chatListSize) {
				// This is an open conversation
				type = ResultType.OpenChat;
			} else if (position < chatListSize + rosterMatches.size()) {
				// This is a roster match
				type = ResultType.RosterMatch;
			} else if (position == chatListSize + rosterMatches.size() && usernameLookup != null) {
				// This is the username match
				type = ResultType.UsernameMatch;
			} else {
				throw new IllegalArgumentException("Invalid index (" + position + ") for size " + total);
			}

			return type;
		}
		
		enum ResultType {
			OpenChat,
			RosterMatch,
			UsernameMatch
		}
	}
}
