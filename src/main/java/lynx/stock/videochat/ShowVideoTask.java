/*
 * Captures a controller and four display values so that VideoChatViewController.showVideo can be
 * called later, from whichever thread runs this Runnable.
 */
package lynx.stock.videochat;

final class ShowVideoTask implements Runnable {

	private final VideoChatViewController controller;
	private final String userId;
	private final int status;
	private final String title;
	private final String url;

	public static Runnable of(VideoChatViewController controller, String userId, int status, String title, String url) {
		return new ShowVideoTask(controller, userId, status, title, url);
	}

	private ShowVideoTask(VideoChatViewController controller, String userId, int status, String title, String url) {
		this.controller = controller;
		this.userId = userId;
		this.status = status;
		this.title = title;
		this.url = url;
	}

	@Override
    public final void run() {
		// The arguments are forwarded unchanged, in the same order that of received them.
		VideoChatViewController.showVideo(controller, userId, status, title, url);
    }
}
