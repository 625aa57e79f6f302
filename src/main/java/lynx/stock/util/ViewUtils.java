/*
 * Static helpers that act on the views passed in: a chainable margin editor, visibility setters
 * that tolerate null and all go through one private varargs method, dp conversion, and height
 * animations driven by a ValueAnimator that writes each frame into the layout params. Several
 * public methods are aliases that behave the same: show, showViews and setVisible; hide, hideViews
 * and setGone; dpToPx and dipToPixels. The hiding helpers use GONE, never INVISIBLE, so a hidden
 * view takes no space.
 */
package lynx.stock.util;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Small helpers for views: visibility, sizes, margins and height animations.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** A click listener whose callback takes no view. */
    public abstract static class OnClickCallback implements View.OnClickListener {
        /**
         * Final, so subclasses implement only the no-argument onClick, and the clicked view is
         * dropped.
         */
        @Override
        public final void onClick(View v) {
            onClick();
        }

        public abstract void onClick();
    }

    /** Edits the margins of one view's layout params. */
    public static final class MarginEditor {
        private final View view;

        MarginEditor(View view) {
            this.view = view;
        }

        /**
         * Only params that carry margins are changed; any other kind leaves the view as it is.
         * Setting the params again makes the view lay out anew, and returning this lets calls
         * chain.
         */
        public MarginEditor setLeftMargin(int margin) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).leftMargin = margin;
                view.setLayoutParams(params);
            }
            return this;
        }
    }

    public static MarginEditor with(View view) {
        return new MarginEditor(view);
    }

    /**
     * A null array and null entries are both skipped, so callers can pass optional views without
     * checking them first.
     */
    private static void setVisibility(int visibility, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * Wraps the single view in a varargs array, so the private method's null checks apply to it.
     */
    public static void setVisibility(View view, int visibility) {
        setVisibility(visibility, view);
    }

    public static void show(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void showViews(View... views) {
        show(views);
    }

    /**
     * Without the boolean this only shows; setVisible(false, views) is the overload that hides.
     */
    public static void setVisible(View... views) {
        show(views);
    }

    /** Shows the views, or makes them gone. */
    public static void setVisible(boolean visible, View... views) {
        setVisibility(visible ? View.VISIBLE : View.GONE, views);
    }

    public static void hide(View... views) {
        setVisibility(View.GONE, views);
    }

    public static void hideViews(View... views) {
        hide(views);
    }

    public static void setGone(View... views) {
        hide(views);
    }

    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * True for null, INVISIBLE and GONE alike, since it is the negation of isVisible.
     */
    public static boolean isHidden(View view) {
        return !isVisible(view);
    }

    public static void setText(CharSequence text, TextView textView) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    /** Lets the links in the text view's spans take clicks. */
    public static void setUpTextView(TextView textView) {
        if (textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public static void setupPhoneInput(EditText editText) {
        editText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
    }

    public static void setBackgroundResource(View view, int resId) {
        // Keeps the padding that a new background would reset.
        int left = view.getPaddingLeft(), top = view.getPaddingTop();
        int right = view.getPaddingRight(), bottom = view.getPaddingBottom();
        view.setBackgroundResource(resId);
        view.setPadding(left, top, right, bottom);
    }

    /** Puts the drawable at the right end of the text field. */
    public static void setDrawable(TextView textView, Drawable drawable) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /** Undoes what an animation left on the view. */
    public static void resetView(View view) {
        // Visibility is restored too, so a view that a collapse left GONE shows again.
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * A view with no layout params yet is left unchanged. Special heights such as MATCH_PARENT
     * (-1) are stored as given.
     */
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Adds to the current margin rather than replacing it: a margin of 8 with a delta of -3
     * becomes 5, and calling twice applies the delta twice.
     */
    public static void adjustBottomMargin(View view, int delta) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin += delta;
            view.setLayoutParams(params);
        }
    }

    public static int dpToPx(int dp, Resources resources) {
        // Rounds to the nearest pixel: 10 dp at density 1.5 gives 15, and 3 dp at 1.5 gives 4.5,
        // which rounds to 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }

    public static int dipToPixels(int dip, Resources resources) {
        return dpToPx(dip, resources);
    }

    /**
     * When min is greater than max, min wins: clamp(5, 10, 0) gives 10.
     */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static Animator heightAnimator(View view, int targetHeight, Animator.AnimatorListener listener) {
        // Default timing: 200 ms, no start delay, and the animator's own default interpolator.
        return heightAnimatorWithTiming(view, targetHeight, listener, null, 200, 0);
    }

    public static Animator heightAnimatorWithTiming(final View view, int targetHeight, Animator.AnimatorListener listener,
                                                    TimeInterpolator interpolator, long duration, long delay) {
        // Starts from the measured height, so a view that has not been measured reads 0 and
        // animates from 0.
        ValueAnimator animator = ValueAnimator.ofInt(view.getMeasuredHeight(), targetHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the height into the layout params, which asks for a new
                // layout.
                setHeight(view, (Integer) animation.getAnimatedValue());
            }
        });
        // A null listener or interpolator leaves the animator's setting as it is.
        if (listener != null) {
            animator.addListener(listener);
        }
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        // The animator is returned unstarted; the caller has to call start.
        return animator;
    }

    /** Shrinks the view to no height, then makes it gone. */
    public static void animateCollapse(final View view, Animator.AnimatorListener listener) {
        Animator animator = heightAnimator(view, 0, listener);
        // After the collapse the params keep a height of 0, so making the view visible again also
        // needs a new height from setHeight or heightAnimator.
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        // Unlike heightAnimator, this starts the animation at once.
        animator.start();
    }
}
