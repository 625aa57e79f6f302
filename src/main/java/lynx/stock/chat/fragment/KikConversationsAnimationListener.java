/*
 * Animator update listener that, on each animation frame, passes the stored fragment and the
 * ValueAnimator to KikConversationsFragment.access$14200, so the current animated value can be
 * read from the animator.
 */
package lynx.stock.chat.fragment;

import android.animation.ValueAnimator;

final class KikConversationsAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  private final KikConversationsFragment fragment;

  private KikConversationsAnimationListener(KikConversationsFragment fragment) {
    this.fragment = fragment;
  }

  public static ValueAnimator.AnimatorUpdateListener create(KikConversationsFragment fragment) {
    return new KikConversationsAnimationListener(fragment);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    KikConversationsFragment.access$14200(fragment, animator);
  }
}
