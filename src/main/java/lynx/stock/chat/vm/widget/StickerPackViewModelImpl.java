package lynx.stock.chat.vm.widget;

import lynx.stock.chat.vm.IListViewModel;
import lynx.stock.chat.vm.IdentifiedViewModel;

/** A StickerPackViewModel that is also the grid of its stickers, and may take the grid's touches. */
public interface StickerPackViewModelImpl extends StickerPackViewModel, IListViewModel<IdentifiedViewModel> {
    /** Takes a touch on the grid; answers whether it consumed it. */
    interface TouchHandler {
        boolean handleTouch(int action, float rawY, boolean atTop);
    }

    TouchHandler getTouchHandler();
}
