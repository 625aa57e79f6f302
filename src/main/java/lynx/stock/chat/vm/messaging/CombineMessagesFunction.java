/*
 * Shared stateless Func3 that casts its three inputs to Boolean, Contact and Contact, in that
 * order, and returns AbstractMessageViewModel.combineMessages of them. Wrong input types throw
 * ClassCastException.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.Contact;
import rx.functions.Func3;

final class CombineMessagesFunction implements Func3 {
	public static Func3 getInstance() {
		return instance;
	}

	@Override
	public final Object call(Object first, Object second, Object third) {
		return AbstractMessageViewModel.combineMessages((Boolean) first, (Contact) second, (Contact) third);
	}

	private static final CombineMessagesFunction instance = new CombineMessagesFunction();

	private CombineMessagesFunction() {
	}
}
