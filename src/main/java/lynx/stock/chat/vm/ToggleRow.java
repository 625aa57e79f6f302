/*
 * Row with a label, a subtitle and a checked flag.
 */
package lynx.stock.chat.vm;

public interface ToggleRow {
    String getLabel();

    String getSubtitle();

    boolean isChecked();
}
