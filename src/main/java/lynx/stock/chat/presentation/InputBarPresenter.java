package lynx.stock.chat.presentation;

import kik.core.interfaces.Resettable;
import lynx.stock.chat.view.ChatSearchView;
import lynx.stock.util.KeyboardManipulator;

/**
 * Presenter for the chat search input bar. Query text is forwarded to the InputTextListener.
 */
public interface InputBarPresenter extends ViewPresenter<ChatSearchView> {

    interface InputTextListener {
        void onQuery(String query);
    }

    void setTextListener(InputTextListener textListener);

    void setKeyboardManipulator(KeyboardManipulator keyboard);

    void setListener(Resettable resettable);

    /**
     * isDetectable chooses between hiding the left icon and showing the default state.
     */
    void reset(boolean isDetectable);

    void showText(String text, boolean isRoot);

    void refresh();
}
