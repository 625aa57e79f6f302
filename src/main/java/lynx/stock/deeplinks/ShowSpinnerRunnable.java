/*
 * Shows the activity's spinner. InternalDeeplinkActivity's timer posts it to the UI thread 300 ms
 * after onStart unless the timer is cancelled first.
 */
package lynx.stock.deeplinks;

import lynx.stock.util.ViewUtils;

final class ShowSpinnerRunnable implements Runnable {
    private final InternalDeeplinkActivity activity;

    private ShowSpinnerRunnable(InternalDeeplinkActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(InternalDeeplinkActivity activity) {
        return new ShowSpinnerRunnable(activity);
    }

    @Override
    public void run() {
        ViewUtils.show(this.activity.spinner);
    }
}
