package lynx.stock.chat.fragment;

import android.animation.ValueAnimator;

/**
 * Adapts a ValueAnimator update to SearchBarTransition.handleAnimationUpdate and keeps a strong
 * reference to the transition while the animator holds this listener.
 */
final class FragmentAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final SearchBarTransition fragment;

    private FragmentAnimatorUpdateListener(SearchBarTransition fragment) {
        this.fragment = fragment;
    }

    public static ValueAnimator.AnimatorUpdateListener create(SearchBarTransition fragment) {
        return new FragmentAnimatorUpdateListener(fragment);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        SearchBarTransition.handleAnimationUpdate(this.fragment, animator);
    }
}
