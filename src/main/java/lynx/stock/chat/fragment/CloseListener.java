/*
 * Callback interface whose single method, onClose, takes no arguments and returns nothing.
 */
package lynx.stock.chat.fragment;

public interface CloseListener {
    void onClose();
}
