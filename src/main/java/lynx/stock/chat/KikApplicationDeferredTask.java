package lynx.stock.chat;

/**
 * A task of the application to run later: KikApplicationDelayedRunnable hands each run to it.
 */
final class KikApplicationDeferredTask {
    private final Runnable action;

    KikApplicationDeferredTask(Runnable action) {
        this.action = action;
    }

    static void runTask(KikApplicationDeferredTask task) {
        task.action.run();
    }
}
