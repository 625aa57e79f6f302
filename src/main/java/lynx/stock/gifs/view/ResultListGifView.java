/*
 * A GifView measured at an exact pixel size set through bindMeasuredSize. While that size is null
 * or not positive in both dimensions, it measures as a plain ImageView.
 */
package lynx.stock.gifs.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;

/**
 * A GIF of a result list, measured at the size its view model gives.
 */
public class ResultListGifView extends GifView {
    private Point measuredSize;

    public ResultListGifView(Context context) {
        super(context);
    }

    public ResultListGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void bindMeasuredSize(ResultListGifView view, Point size) {
        // The new size takes effect on the next layout pass; null goes back to default measuring.
        view.measuredSize = size;
        view.requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (measuredSize != null && measuredSize.x > 0 && measuredSize.y > 0) {
            // The parent's measure specs are ignored, so a 300x200 size measures at exactly
            // 300x200.
            setMeasuredDimension(measuredSize.x, measuredSize.y);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
