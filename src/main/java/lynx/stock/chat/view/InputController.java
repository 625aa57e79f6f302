package lynx.stock.chat.view;

/**
 * A search field whose clear button the caller shows and hides; the listener hears focus changes,
 * resets and entered text.
 */
public interface InputController {

    void setListener(InputListener listener);

    void hideClearButton();

    void showClearButton();

    void clearSearchFocus();

    interface InputListener {
        void onReset();
        void onFocusChanged(boolean hasFocus);
        void onText(String text);
    }
}
