/*
 * Func2 that casts its inputs to Boolean and String and returns
 * AbstractMessageViewModel.toggleResult for them with the model captured at creation. Wrong input
 * types throw ClassCastException.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Func2;

final class ToggleResultFunction implements Func2 {
	public static Func2 create(AbstractMessageViewModel model) {
		return new ToggleResultFunction(model);
	}

	@Override
	public final Object call(Object selected, Object statusMessage) {
		return AbstractMessageViewModel.toggleResult(model, (Boolean) selected, (String) statusMessage);
	}

	private ToggleResultFunction(AbstractMessageViewModel model) {
		this.model = model;
	}

	private final AbstractMessageViewModel model;
}
