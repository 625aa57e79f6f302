package lynx.stock.chat.vm;

import kik.core.datatypes.StickerPack;

import lynx.stock.chat.vm.widget.ItemPickerView;
import lynx.stock.widget.DragPositionListener;

/**
 * Adds toggling a pack's visibility (now or queued for later) and deleting a pack to item picking
 * and drag-position callbacks.
 */
public interface StickerPackListView extends ItemPickerView, DragPositionListener {
    void toggleNextQueuedPack();

    void togglePackVisibility(StickerPack pack);

    void queuePackToggle(StickerPack pack);

    void deletePack(StickerPack pack);
}
