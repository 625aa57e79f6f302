package lynx.stock.videochat;

/**
 * Runnable that calls VideoChatViewController.refreshVideoView on the captured controller when run.
 */
final class RefreshViewTask implements Runnable {
	private final VideoChatViewController controller;

	private RefreshViewTask(VideoChatViewController controller) {
		this.controller = controller;
	}

	public static Runnable of(VideoChatViewController controller) {
		return new RefreshViewTask(controller);
	}
	
	@Override
	public final void run() {
		controller.refreshVideoView();
	}
}
