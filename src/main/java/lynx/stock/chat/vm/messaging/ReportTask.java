/*
 * Runnable that captures a model, a comment string, a ReportDialogViewModel.ReportContext and a
 * Contact at creation and, when run, passes them in that order to
 * AbstractMessageViewModel.reportMessage. The report is made only when the task runs, using the
 * values fixed at creation.
 */
package lynx.stock.chat.vm.messaging;

import kik.core.datatypes.Contact;
import lynx.stock.chat.vm.ReportDialogViewModel;

final class ReportTask implements Runnable {
	public static Runnable create(AbstractMessageViewModel model, String comment, ReportDialogViewModel.ReportContext context, Contact message) {
		return new ReportTask(model, comment, context, message);
	}

	@Override
	public final void run() {
		AbstractMessageViewModel.reportMessage(model, comment, context, message);
	}

	private ReportTask(AbstractMessageViewModel model, String comment, ReportDialogViewModel.ReportContext context, Contact message) {
		this.model = model;
		this.comment = comment;
		this.context = context;
		this.message = message;
	}

	private final AbstractMessageViewModel model;
	private final String comment;
	private final ReportDialogViewModel.ReportContext context;
	private final Contact message;
}
