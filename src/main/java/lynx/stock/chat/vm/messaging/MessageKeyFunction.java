/*
 * Shared stateless Func1 that casts its input to Contact and returns
 * AbstractMessageViewModel.messageKey of it. Any other input type throws ClassCastException.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.Contact;
import rx.functions.Func1;

final class MessageKeyFunction implements Func1 {
	public static Func1 getInstance() {
		return instance;
	}

	@Override
	public final Object call(Object content) {
		return AbstractMessageViewModel.messageKey((Contact) content);
	}

	private static final MessageKeyFunction instance = new MessageKeyFunction();

	private MessageKeyFunction() {
	}
}
