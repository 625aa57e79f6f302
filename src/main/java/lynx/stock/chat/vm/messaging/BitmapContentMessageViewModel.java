package lynx.stock.chat.vm.messaging;

import android.graphics.Bitmap;

import rx.Observable;

public interface BitmapContentMessageViewModel extends IContentMessageViewModel {
    /**
     * Declares getBitmap, an Observable<Bitmap> result, beside the content message contract.
     */
    Observable<Bitmap> getBitmap();

    void onPreviewClick();
}
