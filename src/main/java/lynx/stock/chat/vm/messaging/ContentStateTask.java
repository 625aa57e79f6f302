/*
 * Runnable that captures a model, a Contact and a Group at creation and, when run, passes them
 * unchanged to AbstractMessageViewModel.updateState. This lets the state update be deferred until
 * the task is run.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.Contact;
import kik.core.datatypes.Group;

final class ContentStateTask implements Runnable {
	public static Runnable create(AbstractMessageViewModel model, Contact message, Group payload) {
		return new ContentStateTask(model, message, payload);
	}

	@Override
	public final void run() {
		AbstractMessageViewModel.updateState(model, message, payload);
	}

	private ContentStateTask(AbstractMessageViewModel model, Contact message, Group payload) {
		this.model = model;
		this.message = message;
		this.payload = payload;
	}

	private final AbstractMessageViewModel model;
	private final Contact message;
	private final Group payload;
}
