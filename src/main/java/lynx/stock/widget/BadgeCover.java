/*
 * Image view that places itself over an anchor view, found by id in the root view once attached,
 * and animates as it shows and hides. Each layout moves it to the anchor's position, offset by its
 * margins and optionally aligned to the anchor's right or bottom edge. The first layout with an
 * anchor, and the first after a configuration change, builds the animations and plays the show
 * animation. After that, setVisibility plays the hide or show animations only when the visibility
 * actually changes, and the scaleAnimated and slideAnimated attributes decide which ones run.
 */
package lynx.stock.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

import lynx.stock.R;
import lynx.stock.util.ViewAnimations;

public class BadgeCover extends AppCompatImageView {

    private View anchorView = null;
    private int anchorId = -1;
    private int maxCount;
    private boolean scaleAnimated;
    private boolean slideAnimated;
    private float pivotX;
    private float pivotY;
    private boolean alignRight;
    private boolean alignBottom;

    private AnimatorSet scaleAnimatorSet;
    private AnimationSet hideAnimationSet;
    private Animation showSlideAnimation;
    private Animation hideSlideAnimation;
    /**
     * Last visibility passed on after INVISIBLE is mapped to GONE. Its starting value, INVISIBLE,
     * never equals a mapped value, so the first setVisibility call always counts as a change.
     */
    private int visibilityState = View.INVISIBLE;

    private static boolean hasFlag(int value, int flag) {

        // True only when every bit of flag is set in value; for example, value 6 with flag 2 gives
        // 6 | 2 = 6.
        return (value | flag) == value;
    }

    public BadgeCover(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public BadgeCover(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public BadgeCover(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.BadgeCover);

        try {
            anchorId = attributes.getResourceId(0, -1);
            maxCount = attributes.getInt(1, 9);

            // The alignment flags come from the bits of the integer read into maxCount. The
            // default 9 has neither bit 2 nor bit 4 set, so both flags are false, while 6 sets
            // both.
            alignRight = hasFlag(maxCount, 2);
            alignBottom = hasFlag(maxCount, 4);

            scaleAnimated = attributes.getBoolean(2, false);
            slideAnimated = attributes.getBoolean(3, false);
        } finally {

            attributes.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (anchorId != -1) {
            // The anchor is looked up once per attach. Without an anchor id, the badge hides
            // itself.
            anchorView = getRootView().findViewById(anchorId);
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        if (anchorView != null) {

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
            // The left margin moves the badge right of the anchor's x and the right margin moves
            // it left. With alignRight, the difference in measured widths lines the badge's right
            // edge up with the anchor's.
            float startLeft = anchorView.getX() + layoutParams.leftMargin - layoutParams.rightMargin;
            if (alignRight) {

                startLeft = startLeft + (anchorView.getMeasuredWidth() - getMeasuredWidth());
            }
            setX(startLeft);

            float startTop = anchorView.getY() + layoutParams.topMargin - layoutParams.bottomMargin;
            if (alignBottom) {
                startTop =
                        startTop + (anchorView.getMeasuredHeight() - getMeasuredHeight());
            }
            setY(startTop);
            pivotX = getX() + getWidth() / 2;
            pivotY = getY() + getHeight() / 2 - layoutParams.topMargin + layoutParams.bottomMargin;
            // showSlideAnimation is null only before the first such layout and after
            // onConfigurationChanged. So the animations are built, and the show animation starts,
            // only at those points and not on every layout.
            if (showSlideAnimation == null) {
                if (scaleAnimatorSet == null) {
                    scaleAnimatorSet = new AnimatorSet();
                    OvershootInterpolator interpolator = new OvershootInterpolator(4.0f);
                    ObjectAnimator scaleAnimationX =
                            ObjectAnimator.ofFloat(this, View.SCALE_X, new float[] {0.0f, 1.0f});
                    ObjectAnimator scaleAnimationY =
                            ObjectAnimator.ofFloat(this, View.SCALE_Y, new float[] {0.0f, 1.0f});
                    scaleAnimatorSet.setDuration(200);
                    scaleAnimatorSet.playTogether(scaleAnimationX, scaleAnimationY);
                    scaleAnimatorSet.setInterpolator(interpolator);
                }
                if (hideAnimationSet == null) {
                    hideAnimationSet = new AnimationSet(false);
                    ScaleAnimation scaleAnimation =
                            new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, pivotX, pivotY);
                    scaleAnimation.setDuration(150);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation.setDuration(100);
                    hideAnimationSet.addAnimation(scaleAnimation);
                    hideAnimationSet.addAnimation(alphaAnimation);
                }
                if (showSlideAnimation == null) {
                    showSlideAnimation =
                            AnimationUtils.loadAnimation(getContext(), R.anim.tooltip_in_from_right);
                }
                if (hideSlideAnimation == null) {
                    hideSlideAnimation =
                            AnimationUtils.loadAnimation(getContext(), R.anim.tooltip_out_to_right);
                }
                startShowAnimations();
            }
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Clearing these makes the next layout rebuild them with the new geometry and replay the
        // show animation.
        scaleAnimatorSet = null;
        hideAnimationSet = null;
        showSlideAnimation = null;
        hideSlideAnimation = null;
    }

    private void startShowAnimations() {

        // Any running animation is cancelled first so that show and hide do not overlap.
        ViewAnimations.cancelAnimations(this);
        if (scaleAnimated && scaleAnimatorSet != null) {
            scaleAnimatorSet.start();
        }
        if (slideAnimated && showSlideAnimation != null) {
            startAnimation(showSlideAnimation);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // INVISIBLE is treated as GONE, so the badge never keeps its layout space while hidden.
        if (visibility == View.INVISIBLE) {
            visibility = View.GONE;
        }
        super.setVisibility(visibility);

        // Repeated calls with the same visibility set it again without replaying any animation.
        if (visibility != visibilityState) {
            if (visibility == View.GONE) {
                ViewAnimations.cancelAnimations(this);
                if (scaleAnimated && hideAnimationSet != null) {
                    startAnimation(hideAnimationSet);
                }
                if (slideAnimated && hideSlideAnimation != null) {
                    startAnimation(hideSlideAnimation);
                }
            }
            if (visibility == View.VISIBLE) {
                startShowAnimations();
            }
        }
        visibilityState = visibility;
    }
}
