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
public final class InputBarPresenterImpl implements InputBarPresenter,
                                                       AddressBookMatchingOptInView.SyncListener, Resettable {

    private InputTextListener textListener;
    private Resettable listener;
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
        if (textListener != null) {
            textListener.onQuery(phoneNumber);
        }
    }

    @Override
    public void reset() {
        if (listener != null) {
            listener.reset();
        }
    }

    @Override
    public void setTextListener(InputTextListener textListener) {
        this.textListener = textListener;
    }

    @Override
    public void setKeyboardManipulator(KeyboardManipulator keyboard) {
        keyboardManipulator = keyboard;
    }

    @Override
    public void setListener(Resettable resettable) {
        listener = resettable;
    }

    @Override
    public void reset(boolean isDetectable){
        // Like showText and refresh, this does nothing until a view is attached.
        if (view == null) {
            return;
        }

        // The keyboard is hidden here and shown again only by showText's phone-number branch.
        view.hideKeyboard(keyboardManipulator);
        view.setPhoneNumber("");
        view.setSyncButtonVisibility(View.GONE);
        view.setPhoneNumberVisibility(View.GONE);
        view.setOptedOutImageVisibility(View.GONE);
        view.setOptedOutTextVisibility(View.GONE);
        if (isDetectable) {
            view.setOptedInVisibility(View.GONE);
            view.setProgressVisibility(View.VISIBLE);
        } else {
            showDefaultState();
        }
    }

    @Override
    public void showText(final String text, final boolean isRoot){
        if (view == null) {
            return;
        }

        view.setSyncButtonVisibility(View.VISIBLE);
        view.setProgressVisibility(View.GONE);
        view.setOptedInVisibility(View.GONE);
        // Non-empty text outside the root shows the opted-out image. Empty text or root instead
        // puts text in the phone number field and shows the keyboard.
        if (!DisplayFormatUtil.isNullOrEmpty(text) && !isRoot) {
            view.setPhoneNumberVisibility(View.GONE);
            view.setOptedOutImageVisibility(View.VISIBLE);
            view.setOptedOutTextVisibility(View.VISIBLE);
        } else {
            view.setPhoneNumberVisibility(View.VISIBLE);
            view.showKeyboard(keyboardManipulator);
            view.setOptedOutTextVisibility(View.VISIBLE);
            view.setOptedOutImageVisibility(View.GONE);
            view.setPhoneNumber(text);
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
