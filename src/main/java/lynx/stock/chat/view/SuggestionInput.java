package lynx.stock.chat.view;

import lynx.stock.util.KeyboardManipulator;

/**
 * Text input that reports selection, submission and dismissal; setHint takes a string, setHintRes
 * a resource id.
 */
public interface SuggestionInput {
    void setListener(SuggestionListener listener);
    void attachKeyboard(KeyboardManipulator manipulator);
    void setHint(String hint);
    void setHintRes(int hintRes);
    void setError(String message);
    void setMaxLength(int maxLength);
    void clear();
    void setText(String text);

    interface SuggestionListener {
        void onSelect(String text);
        void onSubmit();
        void onDismiss();
    }
}
