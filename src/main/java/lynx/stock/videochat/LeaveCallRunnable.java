/*
 * Packages a leave request, meaning the controller, the reason and the media connection token, so
 * that VideoChatViewController.leaveCall can run later.
 */
package lynx.stock.videochat;

import com.fenterex.video.VideoCommon;
import com.elrorel.kik.conference.LeaveReason;

final class LeaveCallRunnable implements Runnable {
  private final VideoChatViewController controller;
  private final LeaveReason reason;
  /**
   * References are fixed at creation; reassigning a token elsewhere afterwards does not change
   * what this runnable passes.
   */
  private final VideoCommon.MediaServerConnectionToken token;

  private LeaveCallRunnable(VideoChatViewController controller, LeaveReason reason, VideoCommon.MediaServerConnectionToken token) {
    this.controller = controller;
    this.reason = reason;
    this.token = token;
  }

  public static Runnable create(VideoChatViewController controller, LeaveReason reason, VideoCommon.MediaServerConnectionToken token) {
    return new LeaveCallRunnable(controller, reason, token);
  }

  @Override
  public final void run() {
    // Hands all three captured values to leaveCall unchanged.
    VideoChatViewController.leaveCall(this.controller, this.reason, this.token);
  }
}
