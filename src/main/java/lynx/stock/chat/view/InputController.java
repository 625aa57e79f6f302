package lynx.stock.chat.view;

/**
 * Opened and closed by the caller; the listener hears toggles, dismissal and entered text.
 */
public interface InputController {

    void setListener(InputListener listener);

    void open();

    void close();

    void clearSearchFocus();

    interface InputListener {
        void onDismiss();
        void onToggle(boolean isOpen);
        void onText(String text);
    }
}
