package lynx.stock.chat.vm.widget;

import kik.core.datatypes.ContactRecord;

/** A removed pack in the sticker settings: its button puts it back in the tray. */
public class InactiveStickerPackViewModel extends StickerTabViewModel {
    public InactiveStickerPackViewModel(ContactRecord pack, StickerPackListViewModel list) {
        super(pack, list);
    }

    /** Re-installs the pack. */
    public void onStartImageClick() {
        list.showError(pack);
    }
}
