/*
 * Bridges a rating-prompt request to the controller captured at creation, with no checks or state
 * of its own.
 */
package lynx.stock.videochat;

/**
 * Passes the received CallRatingListener straight to VideoChatViewController.access$15500 for the
 * captured controller.
 */
final class ControllerReadyListener implements RatingPromptListener {
  private final VideoChatViewController controller;

  private ControllerReadyListener(VideoChatViewController controller) {
    this.controller = controller;
  }

  public static RatingPromptListener create(VideoChatViewController controller) {
    return new ControllerReadyListener(controller);
  }

  @Override
  public final void showRatingPrompt(CallRatingListener listener) {
    // The listener is forwarded as given, with no null check here.
    VideoChatViewController.access$15500(this.controller, listener);
  }
}
