/*
 * Supplies one text string, which ViewModelHost can bind or navigate to.
 */
package lynx.stock.chat.vm;

public interface TitledItem {
    String getText();
}
