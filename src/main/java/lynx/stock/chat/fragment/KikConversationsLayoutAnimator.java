/*
 * Animator update listener that, on each animation frame, passes the fragment, the list
 * LayoutParams given to create and the animator to KikConversationsFragment.access$13700.
 */
package lynx.stock.chat.fragment;

import android.animation.ValueAnimator;
import android.widget.AbsListView;

final class KikConversationsLayoutAnimator implements ValueAnimator.AnimatorUpdateListener {
  private final KikConversationsFragment fragment;

  /**
   * The same LayoutParams object is passed on every frame, so any change made to it on one frame
   * is still there on the next.
   */
  private final AbsListView.LayoutParams params;

  private KikConversationsLayoutAnimator(KikConversationsFragment fragment,
      AbsListView.LayoutParams params) {
    this.fragment = fragment;
    this.params = params;
  }

  public static ValueAnimator.AnimatorUpdateListener create(KikConversationsFragment fragment,
      AbsListView.LayoutParams params) {
    return new KikConversationsLayoutAnimator(fragment, params);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    KikConversationsFragment.access$13700(fragment, params, animator);
  }
}
