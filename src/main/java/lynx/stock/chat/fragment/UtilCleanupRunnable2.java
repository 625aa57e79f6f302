package lynx.stock.chat.fragment;

import lynx.stock.util.DeferredAction;

/**
 * Same deferral as UtilCleanupRunnable: perform runs only when this Runnable runs, once per run.
 */
final class UtilCleanupRunnable2 implements Runnable {
    private final DeferredAction util;

    private UtilCleanupRunnable2(DeferredAction util) {
        this.util = util;
    }

    public static Runnable create(DeferredAction util) {
        return new UtilCleanupRunnable2(util);
    }

    @Override
    public final void run() {
        util.perform();
    }
}
