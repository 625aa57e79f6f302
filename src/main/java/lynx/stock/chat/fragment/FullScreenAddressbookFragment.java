package lynx.stock.chat.fragment;

import android.os.Bundle;

import lynx.stock.R;
import lynx.stock.util.PermissionListener;

/**
 * The address book matches on a screen of their own, refreshed by uploading the address book again.
 */
public class FullScreenAddressbookFragment extends AddressbookFragmentBase {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectFullScreenAddressbookFragment(this);
    }

    @Override
    protected int getContactListLayout() {
        return R.layout.fragment_address_book_setting_contact_list;
    }

    /** This screen shows no opt-out dialog of its own. */
    @Override
    protected PermissionListener getOptOutListener() {
        return null;
    }

    @Override
    protected String getPhoneNumber() {
        return integration == null ? null : integration.getDetectedPhoneNumber();
    }

    static void refreshAddressBook(FullScreenAddressbookFragment fragment) {
        if (fragment.integration != null) {
            fragment.integration.syncAddressBook();
        }
    }
}
