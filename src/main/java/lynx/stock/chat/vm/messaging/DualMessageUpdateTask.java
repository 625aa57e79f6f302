/*
 * Runnable that captures a model and two Contacts at creation and, when run, passes them to
 * AbstractMessageViewModel.updateMessages. The two Contacts keep their order, message first and
 * previousMessage second, so swapping the create arguments swaps them in the call.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.Contact;

final class DualMessageUpdateTask implements Runnable {
	public static Runnable create(AbstractMessageViewModel model, Contact message, Contact previousMessage) {
		return new DualMessageUpdateTask(model, message, previousMessage);
	}

	@Override
	public final void run() {
		AbstractMessageViewModel.updateMessages(model, message, previousMessage);
	}

	private DualMessageUpdateTask(AbstractMessageViewModel model, Contact message, Contact previousMessage) {
		this.model = model;
		this.message = message;
		this.previousMessage = previousMessage;
	}

	private final AbstractMessageViewModel model;
	private final Contact message;
	private final Contact previousMessage;
}
