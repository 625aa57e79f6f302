package lynx.stock.chat.view;

/**
 * Message composer; the listener hears text edits, focus changes, cancel and send.
 */
public interface ChatComposer {

    void setListener(ComposerListener listener);
    void send();
    void setDraft(String draft);

    interface ComposerListener {
        void onTextChanged(String partialText);
        void onFocusChanged(boolean focused);
        void onCancel();
        void onSend();
    }
}
