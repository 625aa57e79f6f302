/*
 * Receives a selected or unselected state, or a request to clear it.
 */
package lynx.stock.callback;

public interface ToggleCallback {
    void clear();
    void setSelected(boolean isSelected);
}
