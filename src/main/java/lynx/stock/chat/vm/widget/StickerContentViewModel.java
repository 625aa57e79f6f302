/*
 * One cell in a sticker pack's grid. It loads the sticker's image at the grid's cell size and
 * forwards a tap to its page to send.
 */
package lynx.stock.chat.vm.widget;

import android.graphics.Bitmap;

import com.fenterex.cache.KikVolleyImageLoader;

import javax.inject.Inject;

import kik.core.datatypes.PackSticker;

import lynx.stock.R;
import lynx.stock.chat.KikApplication;
import lynx.stock.chat.vm.BaseViewModel;

import rx.Observable;

/** One sticker shown in a pack's grid, loaded through the content image loader. */
public class StickerContentViewModel extends BaseViewModel implements StickerItemViewModel {
    @Inject protected KikVolleyImageLoader imageLoader;

    private final PackSticker sticker;
    private final TabsViewModel page;

    public StickerContentViewModel(PackSticker sticker, TabsViewModel page) {
        this.sticker = sticker;
        this.page = page;
    }

    @Override
    public long getId() {
        // The id is the sticker id's hashCode, or 0 when the sticker has no id.
        return sticker.getId() == null ? 0 : sticker.getId().hashCode();
    }

    public PackSticker getSticker() {
        return sticker;
    }

    @Override
    public Observable<Bitmap> stickerBitmap() {
        int size = KikApplication.getDimensionPixelSize(R.dimen.sticker_cell_length);
        // Uses the injected loader when present, otherwise the page's. The preview url is
        // preferred over the full url, and the image is square at the cell dimension.
        return AbstractStickerContentListViewModel.loadImage(imageLoader != null ? imageLoader : page.getImageLoader(),
                sticker.getPreviewUrl() != null ? sticker.getPreviewUrl() : sticker.getUrl(), size, size);
    }

    @Override
    public Observable<Integer> cellSize() {
        // Uses the same dimension as the image load, so the cell matches the bitmap size.
        return Observable.just(KikApplication.getDimensionPixelSize(R.dimen.sticker_cell_length));
    }

    @Override
    public void onStickerClick() {
        page.sendSticker(sticker);
    }
}
