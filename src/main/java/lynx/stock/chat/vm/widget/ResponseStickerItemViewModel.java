/*
 * One cell of a response sticker carousel. It loads the sticker's image at a fixed dp size through
 * the carousel's image loader, and on click hands the sticker back to the carousel, which sends it
 * as a content message.
 */
package lynx.stock.chat.vm.widget;

import android.graphics.Bitmap;

import kik.core.datatypes.PackSticker;

import lynx.stock.chat.KikApplication;
import lynx.stock.chat.vm.BaseViewModel;

import rx.Observable;

/** One sticker of a response carousel; tapping it sends it through the carousel. */
public class ResponseStickerItemViewModel extends BaseViewModel implements StickerItemViewModel {
    private final PackSticker sticker;
    private final BaseStickerCarouselViewModel carousel;
    private final int sizeDp;

    public ResponseStickerItemViewModel(PackSticker sticker, BaseStickerCarouselViewModel carousel, int sizeDp) {
        this.sticker = sticker;
        this.carousel = carousel;
        this.sizeDp = sizeDp;
    }

    @Override
    public long getId() {
        // The id is the sticker id's hashCode, or 0 when the sticker has no id.
        return sticker.getId() == null ? 0 : sticker.getId().hashCode();
    }

    public PackSticker getSticker() {
        return sticker;
    }

    public int getSizeDp() {
        return sizeDp;
    }

    public void onClick() {
        carousel.sendSticker(sticker);
    }

    @Override
    public Observable<Bitmap> stickerBitmap() {
        int size = KikApplication.dipToPixels(sizeDp);
        // The preview url is used when present, otherwise the full url. The dp size is converted
        // once to pixels and used for both sides.
        return AbstractStickerContentListViewModel.loadImage(carousel.imageLoader, sticker.getPreviewUrl() != null ? sticker.getPreviewUrl() : sticker.getUrl(), size, size);
    }

    @Override
    public Observable<Integer> cellSize() {
        return Observable.just(KikApplication.dipToPixels(sizeDp));
    }

    @Override
    public void onStickerClick() {
        onClick();
    }
}
