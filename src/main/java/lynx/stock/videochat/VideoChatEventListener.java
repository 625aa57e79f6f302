/*
 * Turns an event callback into VideoChatViewController.updateConnecting and uses the event
 * argument as the connecting flag.
 */
package lynx.stock.videochat;

import com.fenterex.events.EventListener;

final class VideoChatEventListener implements EventListener {

	private final VideoChatViewController controller;

	private VideoChatEventListener(VideoChatViewController controller) {
		this.controller = controller;
	}
	
	public static EventListener of(VideoChatViewController controller) {
		return new VideoChatEventListener(controller);
	}

	@Override
	public final void onEvent(Object sender, Object arg) {
		// A non-Boolean argument throws ClassCastException here.
		VideoChatViewController.updateConnecting(controller, (Boolean) arg);
	}
}
