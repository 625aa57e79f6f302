/*
 * The clicked ToolTipView argument is ignored, so a click on any tooltip this is attached to hides
 * the controller's tooltip.
 */
package lynx.stock.videochat;

/**
 * A tooltip click listener that calls hideTooltip on the captured controller.
 */
final class ToolTipDismissCallback implements com.nhaarman.supertooltips.ToolTipView.OnToolTipViewClickedListener {
  private final VideoChatViewController controller;

  private ToolTipDismissCallback(VideoChatViewController controller) {
    this.controller = controller;
  }

  public static com.nhaarman.supertooltips.ToolTipView.OnToolTipViewClickedListener create(VideoChatViewController controller) {
    return new ToolTipDismissCallback(controller);
  }

  @Override
  public final void onToolTipViewClicked(com.nhaarman.supertooltips.ToolTipView toolTipView) {
    this.controller.hideTooltip();
  }
}
