/*
 * Maps each emitted Contact to its identifier for Rx map calls, through one shared, stateless
 * instance returned by get().
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.Contact;

final class ContactIdMapper implements rx.functions.Func1 {
	private static final ContactIdMapper INSTANCE = new ContactIdMapper();

	private ContactIdMapper() {

	}

	public static rx.functions.Func1 get() {
		return INSTANCE;
	}

	@Override
	public Object call(Object prevResult) {
		return ((Contact)prevResult).getIdentifier();
	}
}
