package lynx.stock.chat.vm.widget;

import rx.Observable;

/** One page of the sticker tray: a pack's title and which of its stickers is selected. */
public interface StickerPackViewModel {
    String getTitle();

    Observable<Boolean> isTitleVisible();

    Observable<Integer> getSelectedIndex();
}
