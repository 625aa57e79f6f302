/*
 * Hooks a view implements to learn when it is shown, hidden, started or stopped.
 */
package lynx.stock.chat.fragment;

public interface ViewCallbacks {
    void onShow();

    void onHide();

    void onStart();

    void onStop();
}
