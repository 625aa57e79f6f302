package lynx.stock.videochat;

/**
 * Defers VideoChatViewController.access$12900 on the captured controller until run.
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
    VideoChatViewController.access$12900(this.controller);
  }
}
