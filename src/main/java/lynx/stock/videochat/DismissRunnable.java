/*
 * Wraps VideoChatViewController.access$14400 on a captured controller as a Runnable, so whoever
 * holds it can trigger that step later.
 */
package lynx.stock.videochat;

final class DismissRunnable implements Runnable {
    private final VideoChatViewController controller;

    private DismissRunnable(VideoChatViewController controller) {
        this.controller = controller;
    }

    public static Runnable create(VideoChatViewController controller) {
        return new DismissRunnable(controller);
    }

    @Override
    public final void run() {
        VideoChatViewController.access$14400(this.controller);
    }
}
