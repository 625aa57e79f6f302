/*
 * Runnable that captures a model, a Contact and a Group at creation and, when run, passes them
 * unchanged to AbstractMessageViewModel.refreshContent. This lets the refresh be deferred until
 * the task is run.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.Contact;
import kik.core.datatypes.Group;

final class ContentRefreshTask implements Runnable {
	public static Runnable create(AbstractMessageViewModel model, Contact message, Group payload) {
		return new ContentRefreshTask(model, message, payload);
	}

	@Override
	public final void run() {
		AbstractMessageViewModel.refreshContent(model, message, payload);
	}

	private ContentRefreshTask(AbstractMessageViewModel model, Contact message, Group payload) {
		this.model = model;
		this.message = message;
		this.payload = payload;
	}

	private final AbstractMessageViewModel model;
	private final Contact message;
	private final Group payload;
}
