/*
 * Func2 that casts its first input to PagedSource and its second to Boolean, then returns
 * AbstractMessageViewModel.combineResult for them with the model captured at creation. Wrong input
 * types throw ClassCastException.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.interfaces.PagedSource;
import rx.functions.Func2;

final class ResultCombineFunction implements Func2 {
	public static Func2 create(AbstractMessageViewModel model) {
		return new ResultCombineFunction(model);
	}

	@Override
	public final Object call(Object messages, Object force) {
		return AbstractMessageViewModel.combineResult(model, (PagedSource) messages, (Boolean) force);
	}

	private ResultCombineFunction(AbstractMessageViewModel model) {
		this.model = model;
	}

	private final AbstractMessageViewModel model;
}
