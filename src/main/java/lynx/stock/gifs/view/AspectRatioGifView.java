/*
 * Sizes a GifView to the width it is given, with the height taken from the GIF's pixel size. That
 * size arrives through the observable that bindGifSize subscribes to. Each emitted size is stored
 * and triggers a new layout pass. Until a positive size arrives, the view measures as a plain
 * ImageView.
 */
package lynx.stock.gifs.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import rx.Observable;
import rx.Subscription;

/**
 * A GIF shown at the full width it is given, its height following the GIF's aspect ratio.
 */
public class AspectRatioGifView extends GifView {
    private Point gifSize;
    private Subscription sizeSubscription;

    public AspectRatioGifView(Context context) {
        super(context);
    }

    public AspectRatioGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void bindGifSize(AspectRatioGifView view, Observable<Point> size) {
        // Rebinding drops the old subscription, so only the latest observable sets the size; a
        // null observable just unbinds.
        if (view.sizeSubscription != null) {
            view.sizeSubscription.unsubscribe();
            view.sizeSubscription = null;
        }
        if (size != null) {
            // Errors are swallowed, leaving the last size in place.
            view.sizeSubscription = size.subscribe(point -> {
                view.gifSize = point;
                view.requestLayout();
            }, error -> { });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (gifSize != null && gifSize.x > 0 && gifSize.y > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // 1080 wide with a 400x300 GIF gives 1080*300/400 = 810. Integer division truncates
            // any remainder.
            setMeasuredDimension(width, width * gifSize.y / gifSize.x);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
