/*
 * Action1 that casts each emitted value to Bundle and passes it, with the model captured at
 * creation, to AbstractMessageViewModel.handleBundle. A value that is not a Bundle throws
 * ClassCastException.
 */
package lynx.stock.chat.vm.messaging;

import android.os.Bundle;
import rx.functions.Action1;

final class BundleActionAction implements Action1 {
	public static Action1 create(AbstractMessageViewModel model) {
		return new BundleActionAction(model);
	}

	@Override
	public final void call(Object param) {
		AbstractMessageViewModel.handleBundle(model, (Bundle) param);
	}

	private BundleActionAction(AbstractMessageViewModel model) {
		this.model = model;
	}

	private final AbstractMessageViewModel model;
}
