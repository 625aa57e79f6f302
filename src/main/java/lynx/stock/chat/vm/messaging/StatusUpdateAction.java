/*
 * Action1 that casts each emitted value to Boolean and passes it, with the model and message
 * string captured at creation, to AbstractMessageViewModel.updateStatus. A value that is not a
 * Boolean throws ClassCastException.
 */
package lynx.stock.chat.vm.messaging;

import rx.functions.Action1;

final class StatusUpdateAction implements Action1 {
	public static Action1 create(AbstractMessageViewModel model, String message) {
		return new StatusUpdateAction(model, message);
	}

	@Override
	public final void call(Object done) {
		AbstractMessageViewModel.updateStatus(model, message, (Boolean) done);
	}

	private StatusUpdateAction(AbstractMessageViewModel model, String message) {
		this.model = model;
		this.message = message;
	}

	private final AbstractMessageViewModel model;
	private final String message;
}
