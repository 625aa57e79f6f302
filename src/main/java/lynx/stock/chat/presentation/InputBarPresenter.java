package lynx.stock.chat.presentation;

import kik.core.interfaces.Resettable;
import lynx.stock.chat.view.AddressBookMatchingOptInView;
import lynx.stock.util.KeyboardManipulator;

/**
 * Presenter for the address book matching opt-in view. The phone number sent with sync is
 * forwarded to the InputTextListener.
 */
public interface InputBarPresenter extends ViewPresenter<AddressBookMatchingOptInView> {

    interface InputTextListener {
        void onQuery(String query);
    }

    void setTextListener(InputTextListener textListener);

    void setKeyboardManipulator(KeyboardManipulator keyboard);

    void setListener(Resettable resettable);

    /**
     * isDetectable chooses between hiding the opted-in container and showing the default state.
     */
    void reset(boolean isDetectable);

    void showText(String text, boolean isRoot);

    void refresh();
}
