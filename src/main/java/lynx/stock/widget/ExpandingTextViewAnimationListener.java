/*
 * Forwards every animator frame to the captured expanding view's updateAnimation, passing the
 * animator itself rather than an extracted value, so the view reads each frame's state directly.
 */
package lynx.stock.widget;

import android.animation.ValueAnimator;

final class ExpandingTextViewAnimationListener implements ValueAnimator.AnimatorUpdateListener
{
    private final ExpandingTextView expandingView;
    
    private ExpandingTextViewAnimationListener(final ExpandingTextView expandingView) {
        this.expandingView = expandingView;
    }
    
    public static ValueAnimator.AnimatorUpdateListener create(final ExpandingTextView expandingTextView) {
        return new ExpandingTextViewAnimationListener(expandingTextView);
    }
    
    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        this.expandingView.updateAnimation(valueAnimator);
    }
}
