package lynx.stock.chat.vm.messaging;

import android.graphics.Bitmap;

import rx.Observable;

/**
 * The image and thumb URLs are returned directly. Size, bitmap, load state and caption arrive as
 * streams.
 */
public interface ImageMessageViewModel extends IMessageViewModel {
    Observable<Float> getAspectRatio();

    Observable<Integer> getWidth();

    Observable<Integer> getHeight();

    Observable<Bitmap> getImageBitmap();

    Observable<Boolean> isLoaded();

    Observable<String> getCaption();

    String getImageUrl();

    String getThumbUrl();

    void reload();

    /** Load progress, 0 to 1. */
    Observable<Float> getProgress();

    /** The text shown when the image failed to load. */
    String getErrorText();
}
