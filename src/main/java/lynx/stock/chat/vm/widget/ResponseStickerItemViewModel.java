package lynx.stock.chat.vm.widget;

import kik.core.datatypes.ExperimentSetting;

import lynx.stock.chat.vm.BaseViewModel;

/** One sticker of a response carousel; tapping it sends it through the carousel. */
public class ResponseStickerItemViewModel extends BaseViewModel implements StickerItemViewModel {
    private final ExperimentSetting sticker;
    private final BaseStickerCarouselViewModel carousel;
    private final int sizeDp;

    public ResponseStickerItemViewModel(ExperimentSetting sticker, BaseStickerCarouselViewModel carousel, int sizeDp) {
        this.sticker = sticker;
        this.carousel = carousel;
        this.sizeDp = sizeDp;
    }

    @Override
    public long getId() {
        return sticker.getId() == null ? 0 : sticker.getId().hashCode();
    }

    public ExperimentSetting getSticker() {
        return sticker;
    }

    public int getSizeDp() {
        return sizeDp;
    }

    public void onClick() {
        carousel.sendSticker(sticker);
    }
}
