/*
 * Runnable that hides a fixed set of views when run, by passing false and the captured array to
 * ViewUtils.setVisible.
 */
package lynx.stock.chat.fragment;

import android.view.View;

final class PreregistrationViewsRunnable implements Runnable {
    private final View[] views;

    private PreregistrationViewsRunnable(View[] views) {
        // The array is held by reference, so changes to its elements before run takes effect are
        // seen.
        this.views = views;
    }

    public static Runnable create(View[] views) {
        return new PreregistrationViewsRunnable(views);
    }

    @Override
    public final void run() {
        lynx.stock.util.ViewUtils.setVisible(false, views);
    }
}
