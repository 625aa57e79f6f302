/*
 * Click listener that calls VideoChatViewController.access$13200 on the captured controller.
 */
package lynx.stock.videochat;

import android.content.DialogInterface;

final class LeaveDialogClickListener implements DialogInterface.OnClickListener {
  private final VideoChatViewController controller;

  private LeaveDialogClickListener(VideoChatViewController controller) {
    this.controller = controller;
  }

  public static DialogInterface.OnClickListener create(VideoChatViewController controller) {
    return new LeaveDialogClickListener(controller);
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The dialog and which are ignored, so the button this is attached to decides the meaning.
    VideoChatViewController.access$13200(this.controller);
  }
}
