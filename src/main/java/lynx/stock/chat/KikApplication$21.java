package lynx.stock.chat;

/**
 * A task of the application to run later: KikApplicationDelayedRunnable hands each run to it.
 */
final class KikApplication$21 {
    private final Runnable action;

    KikApplication$21(Runnable action) {
        this.action = action;
    }

    static void access$5900(KikApplication$21 task) {
        task.action.run();
    }
}
