/*
 * Runnable that performs a captured DeferredAction each time it runs, letting that action be
 * posted or scheduled like any other task.
 */
package lynx.stock.chat.fragment;

import lynx.stock.util.DeferredAction;

final class UtilCleanupRunnable implements Runnable {
    private final DeferredAction action;

    private UtilCleanupRunnable(DeferredAction action) {
        this.action = action;
    }

    public static Runnable create(DeferredAction action) {
        return new UtilCleanupRunnable(action);
    }

    @Override
    public final void run() {
        action.perform();
    }
}
