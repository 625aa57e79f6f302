package lynx.stock.chat.presentation;

import android.view.View;

import kik.core.interfaces.Resettable;
import lynx.stock.chat.view.AddressBookMatchingOptInView;
import lynx.stock.util.DisplayFormatUtil;
import lynx.stock.util.KeyboardManipulator;

/**
 * Acts as the opt-in view's sync listener and as a Resettable. Both callbacks are forwarded to the
 * listeners set here, and are dropped when none is set.
 */
public final class AddressBookMatchingOptInPresenterImpl implements AddressBookMatchingOptInPresenter,
                                                              AddressBookMatchingOptInView.SyncListener, Resettable {

    private PhoneNumberSyncListener syncListener;
    private Resettable resetListener;
    private KeyboardManipulator keyboardManipulator;
    private AddressBookMatchingOptInView view;

    @Override
    public void attach(AddressBookMatchingOptInView view) {
        this.view = view;
        // detach only drops the reference. These registrations on the view remain.
        view.setSyncListener(this);
        view.setResetListener(this);
    }

    @Override
    public void detach() {
        this.view = null;
    }

    @Override
    public void onSyncClicked(String phoneNumber) {
        if (syncListener != null) {
            syncListener.onSyncPhoneNumber(phoneNumber);
        }
    }

    @Override
    public void reset() {
        if (resetListener != null) {
            resetListener.reset();
        }
    }

    @Override
    public void setSyncListener(PhoneNumberSyncListener syncListener) {
        this.syncListener = syncListener;
    }

    @Override
    public void setKeyboardManipulator(KeyboardManipulator keyboard) {
        keyboardManipulator = keyboard;
    }

    @Override
    public void setResetListener(Resettable resettable) {
        resetListener = resettable;
    }

    @Override
    public void reset(boolean alreadyOptedIn){
        // Like showOptInPrompt and refresh, this does nothing until a view is attached.
        if (view == null) {
            return;
        }

        // The keyboard is hidden here and shown again only by showOptInPrompt's phone-number branch.
        view.hideKeyboard(keyboardManipulator);
        view.setPhoneNumber("");
        view.setSyncButtonVisibility(View.GONE);
        view.setPhoneNumberVisibility(View.GONE);
        view.setOptedOutImageVisibility(View.GONE);
        view.setOptedOutTextVisibility(View.GONE);
        if (alreadyOptedIn) {
            view.setOptedInVisibility(View.GONE);
            view.setProgressVisibility(View.VISIBLE);
        } else {
            showDefaultState();
        }
    }

    @Override
    public void showOptInPrompt(final String detectedPhoneNumber, final boolean isPhoneNumberManuallySet){
        if (view == null) {
            return;
        }

        view.setSyncButtonVisibility(View.VISIBLE);
        view.setProgressVisibility(View.GONE);
        view.setOptedInVisibility(View.GONE);
        // A detected number not set by hand shows the opted-out image. No number, or one set by
        // hand, instead puts the number in the phone number field and shows the keyboard.
        if (!DisplayFormatUtil.isNullOrEmpty(detectedPhoneNumber) && !isPhoneNumberManuallySet) {
            view.setPhoneNumberVisibility(View.GONE);
            view.setOptedOutImageVisibility(View.VISIBLE);
            view.setOptedOutTextVisibility(View.VISIBLE);
        } else {
            view.setPhoneNumberVisibility(View.VISIBLE);
            view.showKeyboard(keyboardManipulator);
            view.setOptedOutTextVisibility(View.VISIBLE);
            view.setOptedOutImageVisibility(View.GONE);
            view.setPhoneNumber(detectedPhoneNumber);
        }
    }

    @Override
    public void refresh(){
        if (view == null) {
            return;
        }
        showDefaultState();
    }

    /**
     * Callers must check view for null first.
     */
    private void showDefaultState() {
        view.setOptedInVisibility(View.VISIBLE);
        view.setProgressVisibility(View.GONE);
    }
}
