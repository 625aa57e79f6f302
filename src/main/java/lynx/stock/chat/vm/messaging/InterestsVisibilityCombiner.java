/*
 * Combines a registration date with the blocked flag from isContactFlagged for getFlagStates, and
 * also requires the roster contact to exist and not be hidden.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.Contact;

final class InterestsVisibilityCombiner implements rx.functions.Func2 {
	private final FriendAttributeViewModel viewModel;

	private InterestsVisibilityCombiner(FriendAttributeViewModel viewModel) {
		this.viewModel = viewModel;
	}

	public static rx.functions.Func2 create(FriendAttributeViewModel viewModel) {
		return new InterestsVisibilityCombiner(viewModel);
	}

	@Override
	public Object call(Object result1, Object result2) {
		Long regdate = (Long) result1;
		Boolean contactsDebug = (Boolean)result2;

		Contact contact = viewModel.roster.getContactOrNull(viewModel.getContactJid(), false);
		// For example, the -1 fallback date fails the check -1 >= 0, so the result is false.
		return regdate >= 0 && !contactsDebug && contact != null && !contact.isHidden();
	}
}
