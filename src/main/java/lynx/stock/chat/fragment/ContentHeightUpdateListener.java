/*
 * Relays each frame of a ValueAnimator to SearchBarTransition's static handleAnimationUpdate,
 * along with the transition fixed at construction; the private constructor leaves create, typed as
 * the listener interface, as the only way to build one.
 */
package lynx.stock.chat.fragment;

import android.animation.ValueAnimator;

final class ContentHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final SearchBarTransition transition;

    private ContentHeightUpdateListener(SearchBarTransition transition) {
        this.transition = transition;
    }

    public static ValueAnimator.AnimatorUpdateListener create(SearchBarTransition transition) {
        return new ContentHeightUpdateListener(transition);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        SearchBarTransition.handleAnimationUpdate(this.transition, animator);
    }
}
