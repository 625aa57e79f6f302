package lynx.stock.chat.vm.widget;

import android.graphics.Bitmap;

import rx.Observable;

/** A pack's tab in the sticker tray's tab bar. */
public interface StickerTabCellViewModel extends StickerItemViewModel {
    long getItemId();

    Observable<Bitmap> getIcon();

    Observable<Integer> getBackgroundResource();

    void resetWidget();

    void select();

    @Override
    default long getId() {
        return getItemId();
    }

    /** The binding's name for getBackgroundResource. */
    default Observable<Integer> getBackground() {
        return getBackgroundResource();
    }

    /** The binding's name for getIcon. */
    default Observable<Bitmap> getBitmap() {
        return getIcon();
    }

    @Override
    default Observable<Bitmap> stickerBitmap() {
        return getIcon();
    }

    @Override
    default Observable<Integer> cellSize() {
        return Observable.just(lynx.stock.widget.StickerWidget.tabBarHeight);
    }

    /** A tap on the tab selects its pack. */
    @Override
    default void onStickerClick() {
        select();
    }

    /** A click on the tab (the binding's refresh): the tray shows its pack's page. */
    default void refresh() {
        select();
    }
}
