package lynx.stock.chat.view;

/**
 * Search field bar; the listener hears text edits, focus changes, clear clicks and resets.
 */
public interface SearchBarView {

    void setListener(SearchBarListener listener);
    void clearSearchFocus();
    void setSearchText(String text);

    interface SearchBarListener {
        void onTextChanged(String partialText);
        void onFocusChanged(boolean focused);
        void onClearClicked();
        void onReset();
    }
}
