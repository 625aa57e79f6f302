/*
 * Helpers that build Android animators: single-property float tweens of 200 ms, an image swap done
 * as a fade out and a fade in, and a tween of a RecyclerView's top padding. The returned animators
 * are not started; callers start them, directly or through startIfNotStarted.
 */
package lynx.stock.chat.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.Property;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public final class ViewAnimations {

    /**
     * Each value in prop is a keyframe: a single value animates from the property's current value
     * to it, and two or more values are passed through in order.
     */
    private static Animator animateProperty(final View view, final Property<View, Float> property, final float ...prop) {
        return ObjectAnimator.ofFloat(view, property, prop).setDuration(200);
    }

    private static Animator animateAlpha(final View view, final float ...prop) {
        return animateProperty(view, View.ALPHA, prop);
    }

    public static Animator animateTranslationX(final View view, final float ...prop) {
        return animateProperty(view, View.TRANSLATION_X, prop);
    }

    public static Animator animateTranslationY(final View view, final float ...prop) {
        return animateProperty(view, View.TRANSLATION_Y, prop);
    }

    public static Animator animateScaleX(final View view, final float ...prop) {
        return animateProperty(view, View.SCALE_X, prop);
    }

    public static Animator animateScaleY(final View view, final float ...prop) {
        return animateProperty(view, View.SCALE_Y, prop);
    }

    /**
     * Builds an unstarted set: a 100 ms linear fade to alpha 0, then the image resource is
     * swapped, then a 100 ms linear fade back to 1, 200 ms in all.
     */
    public static Animator animateImageSwap(final ImageView imageView, final int resId) {
        final Animator out = animateAlpha(imageView, 1f, 0f);
        out.setDuration(100);
        out.setInterpolator(new LinearInterpolator());
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The resource is swapped in onAnimationEnd, so the change happens while the view
                // is fully transparent.
                imageView.setImageResource(resId);
            }
        });

        final Animator in = animateAlpha(imageView, 0f, 1f);
        in.setDuration(100);
        in.setInterpolator(new LinearInterpolator());

        final AnimatorSet emoji = new AnimatorSet();
        // before() makes in begin only when out has ended.
        emoji.play(out).before(in);
        return emoji;
    }

    /**
     * Tweens the top padding from initial to bottom over 200 ms; left, right and bottom padding
     * are set to 0 on every frame.
     */
    public static Animator animatePadding(final RecyclerView recyclerView, final int initial, final int bottom) {
        final ValueAnimator animator = ValueAnimator.ofInt(initial, bottom);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            private int lastValue = initial;

            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                final int val = (Integer)valueAnimator.getAnimatedValue();
                recyclerView.setPadding(0, val, 0, 0);

                // Only while the padding grows, the list is scrolled by the negative of each
                // frame's increase, e.g. from 0 to 100 with frames at 30 and 70 it scrolls by -30
                // then -40; when shrinking, nothing scrolls and lastValue is left alone.
                if (bottom > initial) {
                    // update scroll position
                    final int scrollBy = val - lastValue;
                    recyclerView.scrollBy(0, -scrollBy);
                    lastValue = val;
                }
            }
        });

        return animator;
    }

    /**
     * Leaves an animator that is already started, whether running or waiting out its start delay,
     * untouched.
     */
    public static void startIfNotStarted(final Animator animator) {
        if (!animator.isStarted()) {
            animator.start();
        }
    }
}
