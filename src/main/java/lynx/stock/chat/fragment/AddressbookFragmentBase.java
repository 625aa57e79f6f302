package lynx.stock.chat.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.IAddressBookIntegration;
import lynx.stock.R;
import lynx.stock.util.PermissionListener;

/**
 * A screen over the phone's address book: the user opts in to matching their contacts, after which
 * the address book is uploaded and matched. Subclasses give the layout and the phone number used.
 */
public abstract class AddressbookFragmentBase extends KikIqFragmentBase {

    /** Opens an address book screen, naming where it was opened from. */
    public static class Builder extends com.fenterex.ui.fragment.FragmentBase.FragmentBundle {
        public Builder setSource(String source) {
            putString("source", source);
            return this;
        }

        public String getSource() {
            return getString("source");
        }
    }

    static final int REQUEST_READ_CONTACTS = 0x0ab1;

    /** The arguments the screen was opened with. */
    protected final Builder source = new Builder();

    @Inject protected IAddressBookIntegration integration;
    @Inject protected ExperimentManager experiments;
    @Inject protected Mixpanel mixpanelTracker;

    /** The layout of the contact list. */
    protected abstract int getContactListLayout();

    /** Told when the user confirms or cancels the opt-out dialog (createOptOutDialog). */
    protected abstract PermissionListener getOptOutListener();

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
        source.setBundle(getArguments() != null ? getArguments() : new Bundle());
    }

    /** Whether a phone number is known for the user, detected or typed. */
    protected boolean hasPhoneNumber() {
        return integration != null && integration.getDetectedPhoneNumber() != null
                && integration.getDetectedPhoneNumber().length() > 0;
    }

    protected Mixpanel.Event optOutShownEvent() {
        return mixpanelTracker.track("ABM Opt Out Shown").put("Source", source.getSource());
    }

    /** Asks to stop matching the address book; the opt-out listener hears the answer. */
    protected KikDialogFragment.Builder createOptOutDialog(FragmentActivity activity) {
        final PermissionListener listener = getOptOutListener();
        return new KikDialogFragment.Builder()
                .setTitleResource(R.string.abm_opt_out_title)
                .setMessageResource(R.string.abm_opt_out_message)
                .setPositiveButtonResource(R.string.title_disable, (dialog, which) -> listener.onConfirmed(false))
                .setNegativeButtonResource(R.string.title_cancel, (dialog, which) -> listener.onCancelled())
                .setCancelListener(dialog -> listener.onCancelled());
    }

    /** Opts in once the app may read the contacts, asking the user for that first when it may not. */
    protected void requestAddressBookPermission(FragmentActivity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            onOptInConfirmed();
        } else {
            requestPermissions(new String[] { Manifest.permission.READ_CONTACTS }, REQUEST_READ_CONTACTS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_READ_CONTACTS && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onOptInConfirmed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getContactListLayout(), container, false);
    }

    /** The user asked to match their address book. */
    void onAddressbookClicked() {
        if (integration != null && !integration.isOptedIn()) {
            requestAddressBookPermission(getActivity());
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
