/*
 * Extends the three-string result callback with a separate cancel notification.
 */
package lynx.stock.callback;

public interface ExtendedStringCallback extends StringTripleCallback {
    void onCancel();
}
