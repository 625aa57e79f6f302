package lynx.stock.chat.vm.widget;

import lynx.stock.chat.vm.IdentifiedViewModel;

/** An item of a sticker grid or tab bar. */
public interface StickerItemViewModel extends IdentifiedViewModel {
}
