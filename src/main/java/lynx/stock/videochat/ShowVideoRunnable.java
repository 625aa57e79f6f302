/*
 * Wraps VideoChatViewController.access$15100 on a captured controller as a Runnable, so it can run
 * later.
 */
package lynx.stock.videochat;

final class ShowVideoRunnable implements Runnable {
  private final VideoChatViewController controller;

  private ShowVideoRunnable(VideoChatViewController controller) {
    this.controller = controller;
  }

  public static Runnable create(VideoChatViewController controller) {
    return new ShowVideoRunnable(controller);
  }

  @Override
  public final void run() {
    VideoChatViewController.access$15100(this.controller);
  }
}
