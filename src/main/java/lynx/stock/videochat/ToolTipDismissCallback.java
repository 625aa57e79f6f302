package lynx.stock.videochat;

/**
 * Implements the library interface c; its a() calls hideTooltip on the captured controller.
 */
final class ToolTipDismissCallback implements com.nhaarman.supertooltips.a_2.c {
  private final VideoChatViewController controller;

  private ToolTipDismissCallback(VideoChatViewController controller) {
    this.controller = controller;
  }

  public static com.nhaarman.supertooltips.a_2.c create(VideoChatViewController controller) {
    return new ToolTipDismissCallback(controller);
  }

  @Override
  public final void a() {
    this.controller.hideTooltip();
  }
}
