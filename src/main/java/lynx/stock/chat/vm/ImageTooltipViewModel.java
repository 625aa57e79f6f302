package lynx.stock.chat.vm;

import android.graphics.Bitmap;

import rx.Observable;

/**
 * getTextSize is a plain value; text color, bitmap, text width and name come as streams.
 */
public interface ImageTooltipViewModel extends ComponentLifecycle {
    int getTextSize();

    Observable<Integer> observeTextColor();

    Observable<Bitmap> observeBitmap();

    Observable<Integer> observeTextWidth();

    Observable<String> observeName();
}
