/*
 * Runnable that captures a model, a Contact and a MessageList at creation and, when run, passes
 * them unchanged to AbstractMessageViewModel.updateFeedback. This lets the feedback update be
 * deferred until the task is run.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.Contact;
import kik.core.datatypes.MessageList;

final class FeedbackUpdateTask implements Runnable {
	public static Runnable create(AbstractMessageViewModel model, Contact message, MessageList feedback) {
		return new FeedbackUpdateTask(model, message, feedback);
	}

	@Override
	public final void run() {
		AbstractMessageViewModel.updateFeedback(model, message, feedback);
	}

	private FeedbackUpdateTask(AbstractMessageViewModel model, Contact message, MessageList feedback) {
		this.model = model;
		this.message = message;
		this.feedback = feedback;
	}

	private final AbstractMessageViewModel model;
	private final Contact message;
	private final MessageList feedback;
}
