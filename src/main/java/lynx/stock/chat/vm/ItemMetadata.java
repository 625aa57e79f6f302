/*
 * Supplies a title, a subtitle and a count for one item's display.
 */
package lynx.stock.chat.vm;

public interface ItemMetadata {

    String getTitle();

    String getSubtitle();

    int getCount();

}
