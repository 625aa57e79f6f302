package lynx.stock.chat.view;

import kik.core.interfaces.Resettable;
import lynx.stock.util.KeyboardManipulator;

/**
 * Chat search view; setPadding takes pixels, setMaxLines a line count, and the icon setters take
 * resource ids.
 */
public interface ChatSearchView {

    void setListener(ChatSearchListener listener);
    void setTextColor(int color);
    void setPadding(int pixels);
    void detachKeyboard(KeyboardManipulator manipulator);
    void setHint(String hint);
    void setContact(Resettable resettable);
    void setMaxLines(int maxLines);
    void attachKeyboard(KeyboardManipulator manipulator);
    void setIconRes(int res);
    void setLeftIcon(int res);
    void setRightIcon(int res);

    /**
     * Receives the partial query text.
     */
    interface ChatSearchListener {
        void onQuery(String partialText);
    }
}
