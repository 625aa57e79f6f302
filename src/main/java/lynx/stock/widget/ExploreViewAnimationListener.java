/*
 * Forwards every animator frame to the captured explore view's updateAnimation, passing the
 * animator itself so the view reads each frame's value directly.
 */
package lynx.stock.widget;

import android.animation.ValueAnimator;

final class ExploreViewAnimationListener implements ValueAnimator.AnimatorUpdateListener
{
    private final ExploreView exploreView;
    
    private ExploreViewAnimationListener(final ExploreView exploreView) {
        this.exploreView = exploreView;
    }
    
    public static ValueAnimator.AnimatorUpdateListener create(final ExploreView exploreView) {
        return new ExploreViewAnimationListener(exploreView);
    }
    
    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        this.exploreView.updateAnimation(valueAnimator);
    }
}
