/*
 * Wraps VideoChatViewController.access$14500 on a captured controller as a Runnable, so the step
 * can run later.
 */
package lynx.stock.videochat;

final class RefreshRunnable implements Runnable {
  private final VideoChatViewController controller;

  private RefreshRunnable(VideoChatViewController controller) {
    this.controller = controller;
  }

  public static Runnable create(VideoChatViewController controller) {
    return new RefreshRunnable(controller);
  }

  @Override
  public final void run() {
    VideoChatViewController.access$14500(this.controller);
  }
}
