/*
 * Supplies a single label string, which ViewModelHost can bind or navigate to.
 */
package lynx.stock.chat.vm;

public interface LabeledItem {
    String getLabel();
}
