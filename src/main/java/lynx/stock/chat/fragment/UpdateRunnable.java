/*
 * Runnable that calls update on the Updater captured through create each time it runs.
 */
package lynx.stock.chat.fragment;

import lynx.stock.util.Updater;

final class UpdateRunnable implements Runnable {
    private final Updater target;

    private UpdateRunnable(final Updater target) {
        this.target = target;
    }

    public static Runnable create(final Updater target) {
        return new UpdateRunnable(target);
    }

	@Override
    public final void run() {
        target.update();
    }
}
