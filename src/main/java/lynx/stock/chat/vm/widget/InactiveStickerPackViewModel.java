package lynx.stock.chat.vm.widget;

import kik.core.datatypes.StickerPack;

import rx.Observable;

/** A removed pack in the sticker settings: its button puts it back in the tray. */
public class InactiveStickerPackViewModel extends StickerTabViewModel {
    public InactiveStickerPackViewModel(StickerPack pack, StickerPackListViewModel list) {
        super(pack, list);
    }

    /** Re-installs the pack. */
    public void onDownloadClick() {
        list.togglePackVisibility(pack);
    }

    /** Tapping the pack's image re-installs it too. */
    public void onImageClick() {
        onDownloadClick();
    }

    /** The download button works while the row is enabled. */
    public Observable<Boolean> imageEnabled() {
        return isEnabled();
    }
}
