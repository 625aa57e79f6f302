package lynx.stock.widget;

import com.fenterex.events.Promise;

/**
 * Tracks whether a modal dialog is on screen, so that other dialogs (a temporary ban notice) wait
 * until it has been hidden. Dialogs report onShown and onHidden.
 */
public final class ModalDialogTracker {

    private static int showing;
    private static Promise<Void> hidden = resolvedPromise();

    private ModalDialogTracker() {
    }

    private static Promise<Void> resolvedPromise() {
        Promise<Void> promise = new Promise<>();
        promise.resolve(null);
        return promise;
    }

    public static synchronized boolean isShowing() {
        return showing > 0;
    }

    /** Settles when no modal dialog is showing any more; already settled when none is. */
    public static synchronized Promise<Void> getHiddenPromise() {
        return hidden;
    }

    public static synchronized void onShown() {
        if (showing++ == 0) {
            hidden = new Promise<>();
        }
    }

    public static void onHidden() {
        Promise<Void> done;
        synchronized (ModalDialogTracker.class) {
            if (showing == 0 || --showing > 0) {
                return;
            }
            done = hidden;
        }
        done.resolve(null);
    }
}
