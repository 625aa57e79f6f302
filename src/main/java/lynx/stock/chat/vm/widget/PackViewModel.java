package lynx.stock.chat.vm.widget;

/** The sticker tray's list of packs, bound by StickerWidgetBinding. */
public interface PackViewModel {
}
