/*
 * Filter test applied to one open chat during a search. It records the chat's owner in a shared
 * set that RosterMatchPredicate later reads to skip duplicates. It then matches one-to-one peers
 * through the view model's matchesQuery, and groups through hashtag, full name, name tokens and
 * finally roster friends among the members. It must be applied before the roster filter in the
 * same search so that the set is complete when that filter reads it.
 */
package lynx.stock.chat.vm.chats.search;

import com.google.common.base.Predicate;

import java.util.Set;

import kik.core.datatypes.Contact;
import kik.core.datatypes.Group;
import kik.core.datatypes.MessageList;
import kik.core.util.StringUtils;

import lynx.stock.util.DisplayFormatUtil;

final class ChatMatchPredicate implements Predicate<MessageList> {
	private final ChatsSearchResultsViewModel viewModel;
	private final Set<String> set;
	private final String query;
	private final boolean isSpaced;
	
	private ChatMatchPredicate(ChatsSearchResultsViewModel viewModel, Set<String> set, String query, boolean isSpaced) {
		this.viewModel = viewModel;
		this.set = set;
		this.query = query;
		this.isSpaced = isSpaced;
	}
	
	public static Predicate<MessageList> create(ChatsSearchResultsViewModel viewModel, Set<String> set, String query, boolean isSpaced) {
		return new ChatMatchPredicate(viewModel, set, query, isSpaced);
	}

	@Override
	public boolean apply(MessageList chat) {
		if (chat == null) {
			return false;
		}

		// Record this chat so its contact is not listed again
		// in the roster search
		set.add(chat.getOwnerId());

		if (chat == null) {
			return false;
		}

		Contact peer = viewModel.roster.getContactOrNull(chat.getOwnerId(), false);
		
		if (peer == null) {
			return false;
		} else if (peer.isGroup()) {
			Group group = (Group)peer;

			if (group == null) {
				return false;
			}

			// First check hashtag
			if (group.isPublic()) {
				String hashtag = group.getHashtag();
				// The hashtag is compared without its leading '#', so a group tagged "#cats"
				// matches the query "ca".
				if (DisplayFormatUtil.startsWithIgnoreCaseNullSafe(
						!StringUtils.isEmpty(hashtag) && hashtag.startsWith("#")
								? hashtag.substring(1)
								: hashtag,
								query)) {
					return true;
				}
			}

			// Then check group name
			if (isSpaced && DisplayFormatUtil.startsWithIgnoreCaseNullSafe(
					DisplayFormatUtil.getPeerDisplayName(group, viewModel.roster),
					query)) {
				return true;
			}

			// Then check group tokens
			if (DisplayFormatUtil.anyStartsWith(viewModel.getSearchTokens(group), query)) {
				return true;
			}

			// Then check for matches in friends in group
			for (String jid : group.getMembers()) {
				// Only members who are in the roster count, and each is tested with the same rules
				// as a one-to-one peer, so one matching friend is enough to include the whole
				// group.
				Contact candidate = viewModel.roster.getContactOrNull(jid, false);
				if (candidate != null && candidate.isInRoster() && viewModel.matchesQuery(candidate, query, isSpaced)) {
					return true;
				}
			}

			return false;
		} else {
			return viewModel.matchesQuery(peer, query, isSpaced);
		}
	}
}
