package com.fenterex.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Pulses a view (the "someone is live" icon of a chat's video toggle): it grows and fades back,
 * once or in a loop, until stopped.
 */
public class ActiveIconAnimation {

    /** Repeat count for a pulse that runs until stop(). */
    public static final int LOOP = ValueAnimator.INFINITE;

    static final long PULSE_MILLIS = 600L;

    private final View view;
    private ObjectAnimator animator;

    public ActiveIconAnimation(View view) {
        this.view = view;
    }

    /** Pulses once, then repeatCount more times (LOOP for ever). */
    public void start(int repeatCount) {
        stop();
        animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.3f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.3f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0.4f));
        animator.setDuration(PULSE_MILLIS);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(repeatCount == LOOP ? LOOP : repeatCount * 2 + 1);
        animator.start();
    }

    public void startOnce() {
        start(0);
    }

    /** Ends the pulse and puts the view back to its resting size and opacity. */
    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setAlpha(1f);
    }
}
