/*
 * Runnable that captures a model and a string at creation and, when run, passes them to
 * AbstractMessageViewModel.updateText. The create parameter named content is stored in the field
 * text.
 */
package lynx.stock.chat.vm.messaging;

final class StringUpdateTask implements Runnable {
	public static Runnable create(AbstractMessageViewModel model, String content) {
		return new StringUpdateTask(model, content);
	}

	@Override
	public final void run() {
		AbstractMessageViewModel.updateText(model, text);
	}

	private StringUpdateTask(AbstractMessageViewModel model, String text) {
		this.model = model;
		this.text = text;
	}

	private final AbstractMessageViewModel model;
	private final String text;
}
