package lynx.stock.chat.vm.widget;

import android.graphics.Bitmap;

import lynx.stock.chat.vm.IdentifiedViewModel;

import rx.Observable;

/** An item of a sticker grid or tab bar. */
public interface StickerItemViewModel extends IdentifiedViewModel {
    /** The sticker's picture; null until it has loaded. */
    Observable<Bitmap> stickerBitmap();

    /** The cell's height in pixels. */
    Observable<Integer> cellSize();

    void onStickerClick();
}
