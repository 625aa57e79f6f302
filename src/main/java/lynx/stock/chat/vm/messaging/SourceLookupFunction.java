/*
 * Func1 that casts its input to String and returns AbstractMessageViewModel.lookupSource for that
 * username and the model captured at creation. Any other input type throws ClassCastException.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Func1;

final class SourceLookupFunction implements Func1 {
	public static Func1 create(AbstractMessageViewModel model) {
		return new SourceLookupFunction(model);
	}

	@Override
	public final Object call(Object username) {
		return AbstractMessageViewModel.lookupSource(model, (String) username);
	}

	private SourceLookupFunction(AbstractMessageViewModel model) {
		this.model = model;
	}

	private final AbstractMessageViewModel model;
}
