/*
 * Pairs a controller with a prepared ToolTip, so VideoChatViewController.access$14600 can show
 * that tooltip when run.
 */
package lynx.stock.videochat;

import com.nhaarman.supertooltips.ToolTip;

final class ToolTipRunnable implements Runnable {
  private final VideoChatViewController controller;
  private final ToolTip tooltip;

  private ToolTipRunnable(VideoChatViewController controller, ToolTip toolTip) {
    this.controller = controller;
    this.tooltip = toolTip;
  }

  public static Runnable create(VideoChatViewController controller, ToolTip toolTip) {
    return new ToolTipRunnable(controller, toolTip);
  }

  @Override
  public final void run() {
    // The ToolTip captured at creation is passed unchanged.
    VideoChatViewController.access$14600(this.controller, this.tooltip);
  }
}
