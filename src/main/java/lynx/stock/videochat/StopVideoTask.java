/*
 * Runnable that, when run, calls VideoChatViewController.stopVideo on the controller captured by
 * of.
 */
package lynx.stock.videochat;

final class StopVideoTask implements Runnable {

	private final VideoChatViewController controller;

	private StopVideoTask(VideoChatViewController controller) {
		this.controller = controller;
	}
	
	public static Runnable of(VideoChatViewController controller) {
		return new StopVideoTask(controller);
	}

	@Override
	public final void run() {
		VideoChatViewController.stopVideo(controller);
	}
}
