package lynx.stock.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.IAddressBookIntegration;
import lynx.stock.util.PermissionListener;

/**
 * A screen over the phone's address book: the user opts in to matching their contacts, after which
 * the address book is uploaded and matched. Subclasses give the layout and the phone number used.
 */
public abstract class AddressbookFragmentBase extends KikIqFragmentBase {

    /** Opens an address book screen. */
    public static class Builder extends com.fenterex.ui.fragment.FragmentBase.FragmentBundle {
    }

    @Inject protected IAddressBookIntegration integration;
    @Inject protected ExperimentManager experiments;
    @Inject protected Mixpanel mixpanelTracker;

    /** The layout of the contact list. */
    protected abstract int getContactListLayout();

    /** Told when the user grants or refuses the contacts permission. */
    protected abstract PermissionListener getOptInListener();

    /** The user's phone number, to match the address book against. */
    protected abstract String getPhoneNumber();

    /** The source name the opt-in is recorded under. */
    protected String getOptInSource() {
        return getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectAddressbookFragmentBase(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getContactListLayout(), container, false);
    }

    /** The user asked to match their address book. */
    void onAddressbookClicked() {
        if (integration != null && !integration.isOptedIn()) {
            onOptInConfirmed();
        }
    }

    /** The user opted in: the address book is matched from now on and uploaded now. */
    protected void onOptInConfirmed() {
        if (integration != null) {
            integration.optIn(getOptInSource());
            integration.syncAddressBook();
        }
    }

    /** The user closed the sync prompt. */
    void handleSyncDismiss() {
        finish();
    }
}
