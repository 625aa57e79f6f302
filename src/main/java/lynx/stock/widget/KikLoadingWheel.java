/*
 * Builds a thin white oval stroke as the background in the constructor. A rotation animation is
 * tied to whether the wheel is actually on screen, so changes to this view's own visibility or to
 * an ancestor's start or stop the spin.
 */
package lynx.stock.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.fenterex.util.BindingAdapters;

import rx.Observable;

/**
 * A spinning wheel shown while something loads: its image turns inside a ring (its background)
 * while it is visible.
 */
public class KikLoadingWheel extends AppCompatImageView {

    public KikLoadingWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        // The stroke is one density-independent pixel, so density 2.0 gives 2 px. Math.max keeps
        // it at 1 px where the density would round to 0.
        ring.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), 0xFFFFFFFF);
        setBackground(ring);
    }

    @Override
    protected void onVisibilityChanged(android.view.View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // isShown checks the whole ancestor chain, whereas the visibility argument is only the
        // changed view's own state. A visible wheel inside a gone parent therefore stays still.
        if (isShown()) {
            // One full turn every 1000 ms about the view's centre (0.5 of its own width and
            // height), repeated forever at constant speed.
            RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            spin.setDuration(1000);
            spin.setRepeatCount(Animation.INFINITE);
            spin.setInterpolator(new LinearInterpolator());
            startAnimation(spin);
        } else {
            // Clearing the animation stops the spin, so nothing animates while the wheel is
            // hidden.
            clearAnimation();
        }
    }

    /** Shows the wheel while the stream says loading, and hides it (gone) otherwise. */
    @BindingAdapter("loading")
    public static void bindLoading(KikLoadingWheel view, Observable<Boolean> loading) {
        BindingAdapters.bindGoneVisibility(view, loading);
    }
}
