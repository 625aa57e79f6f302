package lynx.stock.deeplinks;

import lynx.stock.util.ViewUtils;

/**
 * The timeout path; it runs only if DeferredLinkRelaunchCallback has not cancelled the timer.
 */
final class DismissAndFinishRunnable implements Runnable {
    private final InternalDeeplinkActivity activity;

    private DismissAndFinishRunnable(InternalDeeplinkActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(InternalDeeplinkActivity activity) {
        return new DismissAndFinishRunnable(activity);
    }

    @Override
    public void run() {
        ViewUtils.hide(this.activity.spinner);
        this.activity.finish();
    }
}
