package lynx.stock.chat.fragment;

import android.os.Bundle;

import java.util.ArrayList;

import kik.core.datatypes.Contact;

/**
 * Picks the users to add, as to a group; leaving it returns their usernames.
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

    @Override
    public boolean handleBackPress() {
        runMultiselect();
        return true;
    }

    /** The chosen users go back by username, as the add-members request looks them up. */
    @Override
    void runMultiselect() {
        ArrayList<String> usernames = new ArrayList<>();
        for (String id : getSelected()) {
            Contact user = _contactsStorage.getContactOrNull(id, false);
            usernames.add(user != null && user.getUsername() != null ? user.getUsername() : id);
        }
        Bundle result = new Bundle();
        result.putStringArrayList(RESULT_SELECTED_IDS, usernames);
        setResultData(result);
        finish();
    }
}
