/*
 * Wraps VideoChatManager.access$10400 on a captured manager as a Runnable, so it can run later.
 */
package lynx.stock.videochat;

final class StopRunnable implements Runnable {
    private final VideoChatManager manager;

    private StopRunnable(VideoChatManager manager) {
        this.manager = manager;
    }

    public static Runnable create(VideoChatManager manager) {
        return new StopRunnable(manager);
    }

    @Override
    public final void run() {
        VideoChatManager.access$10400(this.manager);
    }
}
