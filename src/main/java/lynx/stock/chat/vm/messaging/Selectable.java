/*
 * Item whose selected state is read and flipped by toggle.
 */
package lynx.stock.chat.vm.messaging;

public interface Selectable {
    boolean isSelected();

    void toggle();
}
