/*
 * Captures a controller and a name so that VideoChatViewController.showName can be called later,
 * on whichever thread runs this Runnable.
 */
package lynx.stock.videochat;

final class ShowNameTask implements Runnable {

	private final VideoChatViewController controller;
	private final String name;

	private ShowNameTask(VideoChatViewController controller, String name) {
		this.controller = controller;
		this.name = name;
	}
	
	public static Runnable of(VideoChatViewController controller, String name) {
		return new ShowNameTask(controller, name);
	}

	@Override
    public final void run() {
		VideoChatViewController.showName(controller, name);
    }
}
