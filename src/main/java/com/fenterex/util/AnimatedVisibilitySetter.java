/*
 * Rx action that maps a Boolean stream onto slide animations for one view. True slides a
 * non-VISIBLE view in, and false slides a VISIBLE view out. Each slide takes a fixed 200 ms and
 * uses the view's measured height as the distance. Unlike the fader, it clears no running
 * animation and does nothing when the view already has the target state.
 */
package com.fenterex.util;

import android.view.View;

import lynx.stock.util.ViewAnimations;

final class AnimatedVisibilitySetter implements rx.functions.Action1 {
    private final View view;
    private final int durationMillis;

    private AnimatedVisibilitySetter(View view) {
        this.view = view;
        this.durationMillis = 200;
    }

    public static rx.functions.Action1 create(View view) {
        return new AnimatedVisibilitySetter(view);
    }

    @Override
    public final void call(Object o) {
        View view = this.view;
        int durationMillis = this.durationMillis;
        Boolean targetVisibilityIsHiddenObj = (Boolean) o;
        // A null item counts as false, so it means hide.
        if (targetVisibilityIsHiddenObj == null) {
            targetVisibilityIsHiddenObj = false;
        }
        boolean targetVisibilityIsHidden = targetVisibilityIsHiddenObj;
        // A detached view, with no window token, skips the slide and gets VISIBLE or GONE set
        // directly.
        boolean isVisible = view.getWindowToken() != null;
        int currentVisibility = view.getVisibility();
        if (targetVisibilityIsHidden) {
            if (currentVisibility != View.VISIBLE) {
                if (isVisible) {
                    ViewAnimations.slideIn(view, view.getMeasuredHeight(), durationMillis);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Only VISIBLE is checked, so a false item leaves an INVISIBLE view unchanged.
            if (currentVisibility == View.VISIBLE) {
                if (isVisible) {
                    ViewAnimations.slideOut(view, view.getMeasuredHeight(), durationMillis);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }
}
