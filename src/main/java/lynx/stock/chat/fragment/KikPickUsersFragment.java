package lynx.stock.chat.fragment;

import android.os.Bundle;

import java.util.ArrayList;

import kik.core.datatypes.Contact;
import rx.Observable;

/**
 * Picks the users to add, as to a group: people only, up to the limit it is opened with, leaving out
 * the users it names (those already in); done returns the usernames chosen, back returns none.
 */
public class KikPickUsersFragment extends KikMultiselectContactsListFragment {

    /** Opens the user picker. */
    public static final class Args extends com.fenterex.ui.fragment.FragmentBase.FragmentBundle {
        static final String KEY_LIMIT = "KikPickUsersFragment.limit";
        static final String KEY_EXCLUDED = "KikPickUsersFragment.excluded";

        /** At most this many may be chosen. */
        public Args setLimit(int limit) {
            putInt(KEY_LIMIT, limit);
            return this;
        }

        /** The usernames not offered. */
        public Args setExcluded(ArrayList<String> usernames) {
            putStringArrayList(KEY_EXCLUDED, usernames);
            return this;
        }
    }

    private int limit = Integer.MAX_VALUE;
    private ArrayList<String> excluded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectKikPickUsersFragment(this);
        Bundle args = getArguments();
        if (args != null) {
            limit = args.getInt(Args.KEY_LIMIT, Integer.MAX_VALUE);
            excluded = args.getStringArrayList(Args.KEY_EXCLUDED);
        }
    }

    @Override
    protected boolean isListed(Contact contact) {
        return !(contact instanceof kik.core.datatypes.Group)
                && (excluded == null || contact.getUsername() == null || !excluded.contains(contact.getUsername()));
    }

    @Override
    protected Observable<Bundle> onContactSelected(Contact contact) {
        onUserSelected(contact);
        return Observable.empty();
    }

    /** A tap chooses the user while there is room, or takes a chosen one out. */
    void onUserSelected(Contact user) {
        if (getSelected().contains(user.getIdentifier()) || getSelected().size() < limit) {
            onSelectionChanged(user);
        }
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
