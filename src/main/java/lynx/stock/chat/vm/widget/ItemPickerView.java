package lynx.stock.chat.vm.widget;

/** A view listing items to pick; the divider decoration asks whether an item is a sticker. */
public interface ItemPickerView {
    boolean isSticker(int position);
}
