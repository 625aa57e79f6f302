/*
 * Runnable that captures a model, a Contact, a Group and a boolean at creation and, when run,
 * passes them to AbstractMessageViewModel.updateFlagged. The flagged argument is stored in the
 * field flag, and its value is fixed when the task is created.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.Contact;
import kik.core.datatypes.Group;

final class FlaggedUpdateTask implements Runnable {
	public static Runnable create(AbstractMessageViewModel model, Contact message, Group payload, boolean flagged) {
		return new FlaggedUpdateTask(model, message, payload, flagged);
	}

	@Override
	public final void run() {
		AbstractMessageViewModel.updateFlagged(model, message, payload, flag);
	}

	private FlaggedUpdateTask(AbstractMessageViewModel model, Contact message, Group payload, boolean flagged) {
		this.model = model;
		this.message = message;
		this.payload = payload;
		this.flag = flagged;
	}

	private final AbstractMessageViewModel model;
	private final Contact message;
	private final Group payload;
	private final boolean flag;
}
