/*
 * Func1 that casts its input to String and returns AbstractMessageViewModel.mapString for that key
 * and the model captured at creation. Any other input type throws ClassCastException.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Func1;

final class StringMappingFunction implements Func1 {
	public static Func1 create(AbstractMessageViewModel model) {
		return new StringMappingFunction(model);
	}

	@Override
	public final Object call(Object key) {
		return AbstractMessageViewModel.mapString(model, (String) key);
	}

	private StringMappingFunction(AbstractMessageViewModel messageViewModel) {
		model = messageViewModel;
	}

	private final AbstractMessageViewModel model;
}
