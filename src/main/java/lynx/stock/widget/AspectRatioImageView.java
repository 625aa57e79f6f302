/*
 * Image view that, once setAspectRatio has set both parts to 0 or more, measures itself as the
 * largest box of that ratio inside the sizes its parent offers. Until then it measures as a normal
 * image view.
 */
package lynx.stock.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class AspectRatioImageView extends AppCompatImageView implements AspectRatioProvider {
  private int aspectHeight = -1;
  private int aspectWidth = -1;

  public AspectRatioImageView(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
  }

  public AspectRatioImageView(final Context context) {
    this(context, (AttributeSet)null);
  }

  public AspectRatioImageView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  @Override
  public final void setAspectRatio(final int aspectWidth, final int aspectHeight) {
    this.aspectHeight = aspectHeight;
    this.aspectWidth = aspectWidth;
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    final int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
    final int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
    int width;
    int height;
    // Spec sizes are used whatever their mode. For 16:9 in 1080x1920, the parent ratio 0.5625 is
    // not above 1.78, so the size is 1080 by floor(1080 / 1.78) = 607; for 4:3 in 1920x1080 it is
    // 1440x1080.
    if (this.aspectWidth >= 0 && this.aspectHeight >= 0) {
      final float ratio = (float)this.aspectWidth / (float)this.aspectHeight;
      final float parentRatio = (float)parentWidth / (float)parentHeight;
      if (parentRatio > ratio) {
        width = (int)Math.floor((float)parentHeight * ratio);
        height = parentHeight;
      } else {
        width = parentWidth;
        height = (int)Math.floor((float)parentWidth / ratio);
      }

      this.setMeasuredDimension(width, height);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }
}
