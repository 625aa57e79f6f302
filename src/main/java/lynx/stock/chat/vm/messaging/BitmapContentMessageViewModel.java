package lynx.stock.chat.vm.messaging;

import android.graphics.Bitmap;

import rx.Observable;

public interface BitmapContentMessageViewModel extends IContentMessageViewModel {
    /**
     * Redeclares getBitmap from IContentMessageViewModel with an Observable<Bitmap> result.
     */
    @Override
    Observable<Bitmap> getBitmap();
}
