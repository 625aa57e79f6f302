/*
 * Func1 that casts its input to String and returns AbstractMessageViewModel.lookupMessage for that
 * string and the model captured at creation. Any other input type throws ClassCastException.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Func1;

final class MessageLookupFunction implements Func1 {
	public static Func1 create(AbstractMessageViewModel model) {
		return new MessageLookupFunction(model);
	}

	@Override
	public final Object call(Object content) {
		return AbstractMessageViewModel.lookupMessage(model, (String) content);
	}

	private MessageLookupFunction(AbstractMessageViewModel model) {
		this.model = model;
	}

	private final AbstractMessageViewModel model;
}
