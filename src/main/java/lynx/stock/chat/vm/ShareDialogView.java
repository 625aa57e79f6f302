package lynx.stock.chat.vm;

import kik.core.datatypes.StickerPack;

import lynx.stock.chat.vm.widget.ItemPickerView;
import lynx.stock.widget.DragPositionListener;

/**
 * Adds empty, error, share-item and success states to item picking and drag-position callbacks.
 */
public interface ShareDialogView extends ItemPickerView, DragPositionListener {
    void showEmpty();

    void showError(StickerPack pack);

    void showShareItem(StickerPack pack);

    void showSuccess(StickerPack pack);
}
