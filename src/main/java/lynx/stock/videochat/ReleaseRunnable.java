/*
 * Runnable whose run shows the captured controller's tooltip through showTooltip; it keeps no
 * other state.
 */
package lynx.stock.videochat;

final class ReleaseRunnable implements Runnable {
  private final VideoChatViewController controller;

  private ReleaseRunnable(VideoChatViewController controller) {
    this.controller = controller;
  }

  public static Runnable create(VideoChatViewController controller) {
    return new ReleaseRunnable(controller);
  }

  @Override
  public final void run() {
    this.controller.showTooltip();
  }
}
