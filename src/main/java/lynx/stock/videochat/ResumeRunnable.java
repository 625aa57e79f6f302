/*
 * Lets any Runnable executor trigger the controller's resume step; it keeps no other state, and
 * each run calls onResume again.
 */
package lynx.stock.videochat;

/**
 * Defers VideoChatViewController.onResume on the captured controller until run.
 */
final class ResumeRunnable implements Runnable {
  private final VideoChatViewController controller;

  private ResumeRunnable(VideoChatViewController controller) {
    this.controller = controller;
  }

  public static Runnable create(VideoChatViewController controller) {
    return new ResumeRunnable(controller);
  }

  @Override
  public final void run() {
    this.controller.onResume();
  }
}
