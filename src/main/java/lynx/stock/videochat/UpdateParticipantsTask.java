/*
 * Defers a call to VideoChatViewController.updateParticipants with a captured controller and
 * participant list until the Runnable runs.
 */
package lynx.stock.videochat;

import java.util.List;

final class UpdateParticipantsTask implements Runnable {

	private final VideoChatViewController controller;
	/**
	 * The list is stored and forwarded as given, without a copy, so changes made to it before run
	 * are visible.
	 */
	private final List participants;
	
	public static Runnable of(VideoChatViewController controller, List participants) {
		return new UpdateParticipantsTask(controller, participants);
	}

	private UpdateParticipantsTask(VideoChatViewController controller, List participants) {
		this.controller = controller;
		this.participants = participants;
	}

	@Override
	public final void run() {
		VideoChatViewController.updateParticipants(controller, participants);
	}
}
