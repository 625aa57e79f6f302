package lynx.stock.chat.vm;

import android.graphics.Bitmap;

import rx.Observable;

/**
 * getSize is a plain value; badge, bitmap, unread count and name come as streams.
 */
public interface AvatarViewModel extends ComponentLifecycle {
    int getSize();

    Observable<Integer> observeBadge();

    Observable<Bitmap> observeBitmap();

    Observable<Integer> observeUnreadCount();

    Observable<String> observeName();
}
