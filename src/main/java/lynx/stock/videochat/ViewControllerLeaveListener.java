/*
 * Adapts the LeaveListener callback to VideoChatViewController.access$15400, passing reason and
 * conversation id unchanged.
 */
package lynx.stock.videochat;

import com.elrorel.kik.conference.LeaveReason;

final class ViewControllerLeaveListener implements LeaveListener {
  private final VideoChatViewController controller;

  private ViewControllerLeaveListener(VideoChatViewController controller) {
    this.controller = controller;
  }

  public static LeaveListener create(VideoChatViewController controller) {
    return new ViewControllerLeaveListener(controller);
  }

  @Override
  public final void onLeave(LeaveReason reason, String conversationId) {
    // When used with BackgroundLeaveTimer, this runs on that timer's thread, not the caller's.
    VideoChatViewController.access$15400(this.controller, reason, conversationId);
  }
}
