package lynx.stock.videochat;

/**
 * Defers VideoChatViewController.onPause on the captured controller until the runnable is
 * run.
 */
final class PauseRunnable implements Runnable {
    private final VideoChatViewController controller;

    private PauseRunnable(VideoChatViewController controller) {
        this.controller = controller;
    }

    public static Runnable create(VideoChatViewController controller) {
        return new PauseRunnable(controller);
    }

    @Override
    public final void run() {
        controller.onPause();
    }
}
