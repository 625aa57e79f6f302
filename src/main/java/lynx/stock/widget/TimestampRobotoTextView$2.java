package lynx.stock.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Collapses the view from startHeight to 0, then hides it.
 */
final class TimestampRobotoTextView$2 extends Animation {
  final TimestampRobotoTextView view;
  final int startHeight;

  TimestampRobotoTextView$2(final TimestampRobotoTextView view, final int startHeight) {
    this.view = view;
    this.startHeight = startHeight;
  }

  @Override
  protected final void applyTransformation(final float n, final Transformation transformation) {
    // At the end the view is set GONE (8) and its height is restored to heightPx, so it has full
    // height when shown again.
    if (n == 1.0f) {
      this.view.setVisibility(8);
      this.view.getLayoutParams().height = this.view.heightPx;
    }
    else {
      // With startHeight 40 at n = 0.25 the height is 40 - 10 = 30.
      this.view.getLayoutParams().height = this.startHeight - (int)(this.startHeight * n);
      this.view.requestLayout();
    }
  }
  
  @Override
  public final boolean willChangeBounds() {
    return true;
  }
}
