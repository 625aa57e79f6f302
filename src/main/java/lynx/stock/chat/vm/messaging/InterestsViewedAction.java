/*
 * Sends a chat_interests_viewed tracking event for each Boolean it receives, recording whether a
 * shared interest was found and whether the sender is in the roster.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.Contact;

final class InterestsViewedAction implements rx.functions.Action1 {
	private final FriendAttributeViewModel viewModel;

	private InterestsViewedAction(FriendAttributeViewModel viewModel) {
		this.viewModel = viewModel;
	}

	public static rx.functions.Action1 create(FriendAttributeViewModel viewModel) {
		return new InterestsViewedAction(viewModel);
	}

	@Override
	public void call(Object prevResult) {
		Boolean matchingInterest = (Boolean)prevResult;

		Contact contact = viewModel.roster.getContactOrNull(viewModel.getSenderJid(), true);
		// A sender missing from the roster counts as not in it.
		boolean isInRoster = contact != null && contact.isInRoster();

		viewModel.mixpanel.track("chat_interests_viewed")
				.put("matching_interest", matchingInterest)
				.put("in_roster", isInRoster)
				.includeDefaults().send();
	}
}
