package lynx.stock.chat.vm.widget;

import kik.core.datatypes.StickerPack;

/** An installed pack in the sticker settings: long-pressed to drag, its button removes it. */
public class ActiveStickerPackViewModel extends StickerTabViewModel {
    public ActiveStickerPackViewModel(StickerPack pack, StickerPackListViewModel list) {
        super(pack, list);
    }

    /** Removes the pack from the tray. */
    public void onStartImageClick() {
        list.togglePackVisibility(pack);
    }
}
