/*
 * Runnable that captures a model and a Contact at creation and, when run, passes them to
 * AbstractMessageViewModel.updateMessage. The create parameter named content is stored in the
 * field message.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.Contact;

final class MessageUpdateTask implements Runnable {
	public static Runnable create(AbstractMessageViewModel model, Contact content) {
		return new MessageUpdateTask(model, content);
	}

	@Override
	public final void run() {
		AbstractMessageViewModel.updateMessage(model, message);
	}

	private MessageUpdateTask(AbstractMessageViewModel model, Contact message) {
		this.model = model;
		this.message = message;
	}

	private final AbstractMessageViewModel model;
	private final Contact message;
}
