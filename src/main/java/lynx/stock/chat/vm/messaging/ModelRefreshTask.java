/*
 * Runnable that holds a model and, when run, calls AbstractMessageViewModel.refreshModel on it.
 * This lets the refresh be deferred until the task is run.
 */
package lynx.stock.chat.vm.messaging;

final class ModelRefreshTask implements Runnable {
	public static Runnable create(AbstractMessageViewModel model) {
		return new ModelRefreshTask(model);
	}

	@Override
	public final void run() {
		AbstractMessageViewModel.refreshModel(model);
	}

	private ModelRefreshTask(AbstractMessageViewModel model) {
		this.model = model;
	}

	private final AbstractMessageViewModel model;
}
