package lynx.stock.chat.fragment;

import android.os.Bundle;

import kik.core.datatypes.Contact;

/**
 * Picks the users to add, as to a group; done returns their ids.
 */
public class KikPickUsersFragment extends KikMultiselectContactsListFragment {

    /** Opens the user picker. */
    public static final class Args extends com.fenterex.ui.fragment.FragmentBase.FragmentBundle {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectKikPickUsersFragment(this);
    }

    void onUserSelected(Contact user) {
        onSelectionChanged(user);
    }
}
