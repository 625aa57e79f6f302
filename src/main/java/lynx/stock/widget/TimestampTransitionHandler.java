/*
 * Rx callback that animates a message timestamp view for each TimeStampTransition emitted. IN
 * darkens the text and expands the view from a height of 1 to its measured height while fading it
 * in. DARKEN and LIGHTEN only swap between two attribution colors, NO_ANIMATION does nothing, and
 * any other value collapses and fades out a visible view, leaving it GONE.
 */
package lynx.stock.widget;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import lynx.stock.R;
import lynx.stock.chat.vm.messaging.AbstractMessageViewModel;
import lynx.stock.util.ViewUtils;

final class TimestampTransitionHandler implements rx.functions.Action1 {

    private final TimestampRobotoTextView view;

    private TimestampTransitionHandler(final TimestampRobotoTextView view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(final TimestampRobotoTextView view) {
        return new TimestampTransitionHandler(view);
    }

    @Override
    public void call(final Object o) {
        final TimestampRobotoTextView timestampRobotoTextView = this.view;
        final AbstractMessageViewModel.TimeStampTransition timeStampTransition = (AbstractMessageViewModel.TimeStampTransition)o;
        if (timeStampTransition != AbstractMessageViewModel.TimeStampTransition.NO_ANIMATION) {
            if (timeStampTransition == AbstractMessageViewModel.TimeStampTransition.IN) {
                timestampRobotoTextView.setTextColor(timestampRobotoTextView.getResources().getColor(R.color.message_attribution_color_darkened));
                timestampRobotoTextView.setVisibility(View.VISIBLE);
                timestampRobotoTextView.getLayoutParams().height = 1;
                // grows the view back to its measured height
                final Animation expandAnimation = new Animation() {
                    // Captured when the animation is built, from the last measure pass rather than
                    // from the height just set; a view collapsed here was re-measured at its full
                    // height, so this is that height.
                    final int fullHeight = timestampRobotoTextView.getMeasuredHeight();

                    @Override
                    protected void applyTransformation(final float interpolatedTime, final Transformation transformation) {
                        super.applyTransformation(interpolatedTime, transformation);
                        // Height tracks progress: a 48 px view is 24 px tall at time 0.5 and full
                        // height at 1.0.
                        timestampRobotoTextView.getLayoutParams().height = (int)(interpolatedTime * this.fullHeight);
                        timestampRobotoTextView.requestLayout();
                    }
                };
                expandAnimation.setDuration(300L);
                final Animation fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
                fadeAnimation.setDuration(150L);
                // The fade starts at 225 ms and lasts 150 ms, so the text appears near the end of
                // the 300 ms expansion and finishes 75 ms after it.
                fadeAnimation.setStartOffset(225L);
                // false lets each child animation keep its own interpolator instead of sharing the
                // set's.
                final AnimationSet animationSet = new AnimationSet(false);
                animationSet.addAnimation(expandAnimation);
                animationSet.addAnimation(fadeAnimation);
                timestampRobotoTextView.startAnimation(animationSet);
            }
            else if (timeStampTransition == AbstractMessageViewModel.TimeStampTransition.DARKEN) {
                timestampRobotoTextView.setTextColor(timestampRobotoTextView.getResources().getColor(R.color.message_attribution_color_darkened));
            }
            else if (timeStampTransition == AbstractMessageViewModel.TimeStampTransition.LIGHTEN) {
                timestampRobotoTextView.setTextColor(timestampRobotoTextView.getResources().getColor(R.color.message_attribution_color));
            }
            else if (ViewUtils.isVisible((View)timestampRobotoTextView)) {
                final int measuredHeight = timestampRobotoTextView.getMeasuredHeight();
                // shrinks the view from its current height down to nothing
                final Animation collapseAnimation = new Animation() {
                    @Override
                    protected void applyTransformation(final float interpolatedTime, final Transformation transformation) {
                        super.applyTransformation(interpolatedTime, transformation);
                        if (interpolatedTime == 1.0f) {
                            // Hide the view, put its height back and keep that height as the measured one for the next expand.
                            timestampRobotoTextView.setVisibility(View.GONE);
                            timestampRobotoTextView.getLayoutParams().height = measuredHeight;
                            timestampRobotoTextView.measure(View.MeasureSpec.makeMeasureSpec(timestampRobotoTextView.getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY));
                            return;
                        }
                        // Height shrinks with progress: a 48 px view is 36 px tall at time 0.25;
                        // the final frame is handled above instead.
                        timestampRobotoTextView.getLayoutParams().height = (int)(measuredHeight * (1.0f - interpolatedTime));
                        timestampRobotoTextView.requestLayout();
                    }
                };
                collapseAnimation.setDuration(300L);
                // The fade-out finishes at 150 ms, halfway through the 300 ms collapse.
                final Animation fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
                fadeAnimation.setDuration(150L);
                final AnimationSet animationSet = new AnimationSet(false);
                animationSet.addAnimation(collapseAnimation);
                animationSet.addAnimation(fadeAnimation);
                timestampRobotoTextView.startAnimation(animationSet);
            }
        }
    }
}
