package lynx.stock.chat.fragment;

import lynx.stock.util.DeferredAction;

/**
 * Defers the action: perform runs only when this Runnable runs, not at creation.
 */
final class UtilCleanupRunnable implements Runnable {
    private final DeferredAction util;

    private UtilCleanupRunnable(DeferredAction util) {
        this.util = util;
    }

    public static Runnable create(DeferredAction util) {
        return new UtilCleanupRunnable(util);
    }

    @Override
    public final void run() {
        util.perform();
    }
}
