package lynx.stock.chat.view;

import kik.core.interfaces.Resettable;
import lynx.stock.util.KeyboardManipulator;

/**
 * Address book matching opt-in view. Each set...Visibility method takes a View visibility.
 */
public interface AddressBookMatchingOptInView {

    void setSyncListener(SyncListener listener);
    void setOptedOutTextVisibility(int visibility);
    void setPhoneNumberVisibility(int visibility);
    void hideKeyboard(KeyboardManipulator manipulator);
    void setPhoneNumber(String phoneNumber);
    void setResetListener(Resettable resettable);
    void setSyncButtonVisibility(int visibility);
    void showKeyboard(KeyboardManipulator manipulator);
    void setProgressVisibility(int visibility);
    void setOptedInVisibility(int visibility);
    void setOptedOutImageVisibility(int visibility);

    /**
     * Receives the phone number text when sync is clicked.
     */
    interface SyncListener {
        void onSyncClicked(String phoneNumber);
    }
}
