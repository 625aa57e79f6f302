package lynx.stock.videochat;

/**
 * Defers VideoChatViewController.hideVideoAndTooltip on the captured controller until the runnable is
 * run.
 */
final class HideVideoRunnable implements Runnable {
  private final VideoChatViewController controller;

  private HideVideoRunnable(VideoChatViewController controller) {
    this.controller = controller;
  }

  public static Runnable create(VideoChatViewController controller) {
    return new HideVideoRunnable(controller);
  }

  @Override
  public final void run() {
    this.controller.hideVideoAndTooltip();
  }
}
