package lynx.stock.chat.vm.widget;

import lynx.stock.chat.vm.IListViewModel;
import lynx.stock.chat.vm.IdentifiedViewModel;

/** A row of stickers offered over the chat, paged sideways. */
public interface CarouselViewModel extends IListViewModel<IdentifiedViewModel> {
    boolean isStickerListVisible();
}
