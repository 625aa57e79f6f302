/*
 * Wraps a DeferredAction as a Runnable, so it can go wherever a Runnable is taken; each run calls
 * perform on the wrapped action.
 */
package lynx.stock.chat.fragment;

import lynx.stock.util.DeferredAction;

final class DeferredActionRunnable implements Runnable {
    private final DeferredAction action;

    private DeferredActionRunnable(DeferredAction action) {
        this.action = action;
    }

    public static Runnable create(DeferredAction action) {
        return new DeferredActionRunnable(action);
    }

    @Override
    public final void run() {
        action.perform();
    }
}
