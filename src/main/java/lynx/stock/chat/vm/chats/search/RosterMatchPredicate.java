/*
 * Filter test for one roster friend, run after ChatMatchPredicate in the same search. It shares
 * that predicate's set of chat owners to skip friends already reached through an open chat. On an
 * exact username match it also clears the view model's usernameLookupNeeded flag.
 */
package lynx.stock.chat.vm.chats.search;

import com.google.common.base.Predicate;

import java.util.Set;

import kik.core.datatypes.Contact;

final class RosterMatchPredicate implements Predicate<Contact> {
	private final ChatsSearchResultsViewModel viewModel;
	private final String query;
	private final Set<String> set;
	private final boolean isSpaced;
	
	private RosterMatchPredicate(ChatsSearchResultsViewModel viewModel, String query,
			Set<String> set, boolean isSpaced) {
		this.viewModel = viewModel;
		this.query = query;
		this.set = set;
		this.isSpaced = isSpaced;
	}
	
	public static Predicate<Contact> create(ChatsSearchResultsViewModel viewModel, String query,
			Set<String> set, boolean isSpaced) {
		return new RosterMatchPredicate(viewModel, query, set, isSpaced);
	}

	@Override
	public boolean apply(Contact contact) {
		boolean result = false;

		if (contact != null) {
			// String.equals is case-sensitive, and this branch skips the set check, so an exact
			// username hit is listed even when that friend's chat was already seen.
			if (query.equals(contact.getUsername())) {
				// Exact username match, so no username lookup is needed
				viewModel.usernameLookupNeeded = false;
				result = true;
			} else {
				// Skip contacts whose chat has already been included
				if (!set.contains(contact.getIdentifier())) {
					result = viewModel.matchesQuery(contact, query, isSpaced);
				}
			}
		}

		return result;
	}
}
