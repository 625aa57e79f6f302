/*
 * Turns a dialog cancel into a call to VideoChatManager.cancelLeave, passing the manager, promise
 * and leave reason that were captured when of built the listener.
 */
package lynx.stock.videochat;

import android.content.DialogInterface;

import com.fenterex.events.Promise;
import com.elrorel.kik.conference.LeaveReason;

final class LeaveOnCancel implements DialogInterface.OnCancelListener {

	private final VideoChatManager manager;
	private final Promise promise;
	private final LeaveReason reason;

	private LeaveOnCancel(VideoChatManager manager, Promise promise, LeaveReason reason) {
		this.manager = manager;
		this.promise = promise;
		this.reason = reason;
	}
	
	public static DialogInterface.OnCancelListener of(VideoChatManager manager, Promise promise, LeaveReason reason) {
		return new LeaveOnCancel(manager, promise, reason);
	}
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		// The dialog argument is not used; each cancel forwards the same three captured values.
		VideoChatManager.cancelLeave(manager, promise, reason);		
	}
}
