package lynx.stock.util;

import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import lynx.stock.callback.ToolbarController;
import lynx.stock.chat.fragment.ViewCallbacks;

/**
 * The touches of a media page's content: a single tap shows the toolbar when it is hidden and hides
 * it when it shows, telling the page's callbacks which.
 */
public class ContentTouchHandler implements View.OnTouchListener {

    private final ToolbarController toolbar;
    private final Fragment fragment;
    private final ViewCallbacks callbacks;
    private final GestureDetector taps;

    public ContentTouchHandler(View root, ToolbarController toolbar, Fragment fragment, ViewCallbacks callbacks) {
        this.toolbar = toolbar;
        this.fragment = fragment;
        this.callbacks = callbacks;
        this.taps = new GestureDetector(root.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                toggleToolbar();
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return taps.onTouchEvent(event);
    }

    /** Shows a hidden toolbar, hides a shown one; nothing once the page has left its screen. */
    public void toggleToolbar() {
        if (toolbar == null || (fragment != null && !fragment.isAdded())) {
            return;
        }
        boolean show = !toolbar.isShowing();
        toolbar.setVisible(show, true);
        if (callbacks != null) {
            if (show) {
                callbacks.onShow();
            } else {
                callbacks.onHide();
            }
        }
    }
}
