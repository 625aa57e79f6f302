/*
 * Collapses a timestamp view by shrinking its layout height from startHeight toward zero over the
 * animation, then hides it.
 */
package lynx.stock.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class TimestampCollapseAnimation extends Animation {
  final TimestampRobotoTextView view;
  final int startHeight;

  TimestampCollapseAnimation(final TimestampRobotoTextView view, final int startHeight) {
    this.view = view;
    this.startHeight = startHeight;
  }

  @Override
  protected final void applyTransformation(final float interpolatedTime, final Transformation transformation) {
    // On the last frame the view is set to GONE and its height restored to heightPx, so the
    // collapsed value does not stay in its layout params.
    if (interpolatedTime == 1.0f) {
      this.view.setVisibility(View.GONE);
      this.view.getLayoutParams().height = this.view.heightPx;
    }
    else {
      // With startHeight 40 at interpolatedTime = 0.25 the height is 40 - 10 = 30.
      this.view.getLayoutParams().height = this.startHeight - (int)(this.startHeight * interpolatedTime);
      this.view.requestLayout();
    }
  }
  
  @Override
  public final boolean willChangeBounds() {
    // Returning true tells the animation framework that the view's bounds change while the
    // animation runs.
    return true;
  }
}
