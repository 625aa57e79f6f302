/*
 * Touch listener that hands each MotionEvent, with the given Func2 handler, to
 * WebTrayRecyclerView.offer and returns its result as whether the touch was consumed; it must be
 * set on a WebTrayRecyclerView or the cast throws.
 */
package lynx.stock.widget;

import android.view.MotionEvent;
import android.view.View;

final class WebTrayTouchListener implements View.OnTouchListener {
    private final rx.functions.Func2 handler;

    private WebTrayTouchListener(final rx.functions.Func2 handler) {
        this.handler = handler;
    }

    public static View.OnTouchListener create(final rx.functions.Func2 handler) {
        return new WebTrayTouchListener(handler);
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        return ((WebTrayRecyclerView) view).offer(this.handler, motionEvent);
    }
}
