/*
 * Report entry with a string id, display text and an int type.
 */
package lynx.stock.chat.vm;

public interface ReportItem {
    String getId();

    String getText();

    int getType();
}
