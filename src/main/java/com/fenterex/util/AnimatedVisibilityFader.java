/*
 * Rx action that drives one view's visibility from a Boolean stream using fades. A true value
 * makes a non-VISIBLE view visible. A false value hides a VISIBLE view. When the view is attached
 * to a window, the change is a fade through ViewAnimations over showDurationMillis or
 * hideDurationMillis. Otherwise visibility is set at once to VISIBLE or GONE.
 */
package com.fenterex.util;

import android.view.View;

import lynx.stock.util.ViewAnimations;

final class AnimatedVisibilityFader implements rx.functions.Action1 {
    private final View view;
    private final int showDurationMillis;
    private final int hideDurationMillis;
    private final rx.functions.Action0 listener;

    private AnimatedVisibilityFader(View view, int showDurationMillis, int hideDurationMillis) {
        this.view = view;
        this.showDurationMillis = showDurationMillis;
        this.listener = null;
        this.hideDurationMillis = hideDurationMillis;
    }

    public static rx.functions.Action1 create(View view, int showDurationMillis, int hideDurationMillis) {
        return new AnimatedVisibilityFader(view, showDurationMillis, hideDurationMillis);
    }

    @Override
    public final void call(Object o) {
        View view = this.view;
        int showDurationMillis = this.showDurationMillis;
        rx.functions.Action0 listener = this.listener;
        int hideDurationMillis = this.hideDurationMillis;
        Boolean targetVisibilityIsHiddenObj = (Boolean) o;
        // A null item is treated as false, so it hides the view instead of throwing on unboxing.
        if (targetVisibilityIsHiddenObj == null) {
            targetVisibilityIsHiddenObj = false;
        }
        boolean targetVisibilityIsHidden = targetVisibilityIsHiddenObj;
        // A window token exists only while the view is attached to a window. Without one, the code
        // skips the fade and sets visibility directly.
        boolean isVisible = view.getWindowToken() != null;
        int currentVisibility = view.getVisibility();
        if (targetVisibilityIsHidden) {
            // The view is already VISIBLE, so only a running animation is cleared and visibility
            // is left alone.
            if (currentVisibility == View.VISIBLE) {
                view.clearAnimation();
            } else {
                if (isVisible) {
                    // Any earlier animation is cleared before the fade starts, so two fades never
                    // run on the view at once.
                    view.clearAnimation();
                    ViewAnimations.fadeInWithListener(view, showDurationMillis, new AnimatorEndListener(listener));
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A false item on a view that is INVISIBLE or GONE only clears a running animation,
            // and its visibility is left as is.
            if (currentVisibility != View.VISIBLE) {
                view.clearAnimation();
            } else {
                if (isVisible) {
                    view.clearAnimation();
                    ViewAnimations.fadeOutWithListener(view, hideDurationMillis, new AnimationEndListener(listener));
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }
}
