/*
 * Holds a leave reason and a promise, so that clicking a confirmation dialog button hands both to
 * the manager.
 */
package lynx.stock.videochat;

import android.content.DialogInterface;

import com.fenterex.events.Promise;
import com.elrorel.kik.conference.LeaveReason;

final class LeaveConfirmClickListener implements DialogInterface.OnClickListener {
  private final VideoChatManager manager;
  private final LeaveReason reason;
  private final Promise promise;

  private LeaveConfirmClickListener(VideoChatManager manager, LeaveReason reason, Promise promise) {
    this.manager = manager;
    this.reason = reason;
    this.promise = promise;
  }

  public static DialogInterface.OnClickListener create(VideoChatManager manager, LeaveReason reason, Promise promise) {
    return new LeaveConfirmClickListener(manager, reason, promise);
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The dialog and button index are ignored, so every button this is attached to triggers the
    // same call with the same reason and promise.
    VideoChatManager.access$11100(this.manager, this.reason, this.promise);
  }
}
