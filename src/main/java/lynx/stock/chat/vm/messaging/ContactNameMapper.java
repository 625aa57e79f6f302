/*
 * Maps each emitted Contact to its display name for Rx map calls, through one shared, stateless
 * instance returned by get().
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.Contact;

final class ContactNameMapper implements rx.functions.Func1 {
	private static final ContactNameMapper INSTANCE = new ContactNameMapper();

	private ContactNameMapper() {

	}

	public static rx.functions.Func1 get() {
		return INSTANCE;
	}

	@Override
	public Object call(Object prevResult) {
		return ((Contact)prevResult).getDisplayName();
	}
}
