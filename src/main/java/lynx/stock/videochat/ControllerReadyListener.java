package lynx.stock.videochat;

/**
 * Passes the received VideoViewActions straight to VideoChatViewController.access$15500 for the
 * captured controller.
 */
final class ControllerReadyListener implements ControllerListener {
  private final VideoChatViewController controller;

  private ControllerReadyListener(VideoChatViewController controller) {
    this.controller = controller;
  }

  public static ControllerListener create(VideoChatViewController controller) {
    return new ControllerReadyListener(controller);
  }

  @Override
  public final void onControllerReady(VideoViewActions actions) {
    VideoChatViewController.access$15500(this.controller, actions);
  }
}
