package lynx.stock.chat.presentation;

import kik.core.interfaces.Resettable;
import lynx.stock.chat.view.AddressBookMatchingOptInView;
import lynx.stock.util.KeyboardManipulator;

/**
 * Presenter for the address book matching opt-in view. The phone number sent with sync is
 * forwarded to the PhoneNumberSyncListener.
 */
public interface AddressBookMatchingOptInPresenter extends ViewPresenter<AddressBookMatchingOptInView> {

    interface PhoneNumberSyncListener {
        void onSyncPhoneNumber(String phoneNumber);
    }

    void setSyncListener(PhoneNumberSyncListener syncListener);

    void setKeyboardManipulator(KeyboardManipulator keyboard);

    void setResetListener(Resettable resettable);

    /**
     * alreadyOptedIn chooses between hiding the opted-in container and showing the default state.
     */
    void reset(boolean alreadyOptedIn);

    void showOptInPrompt(String detectedPhoneNumber, boolean isPhoneNumberManuallySet);

    void refresh();
}
