package lynx.stock.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Expands the view's height from 0 to heightPx.
 */
final class TimestampExpandAnimation extends Animation {
  final TimestampRobotoTextView view;

  TimestampExpandAnimation(final TimestampRobotoTextView view) {
    this.view = view;
  }

  @Override
  protected final void applyTransformation(final float interpolatedTime, final Transformation transformation) {
    // The last frame sets the exact target height, avoiding float rounding. With heightPx 40 at
    // interpolatedTime = 0.5 the height is 20.
    if (interpolatedTime == 1.0f) {
      this.view.getLayoutParams().height = this.view.heightPx;
    }
    else {
      this.view.getLayoutParams().height = (int)(this.view.heightPx * interpolatedTime);
    }
    this.view.requestLayout();
  }
  
  @Override
  public final boolean willChangeBounds() {
    return true;
  }
}
