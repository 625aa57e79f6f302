package lynx.stock.chat.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kik.core.datatypes.Contact;

/**
 * The "talk to" list: all contacts, narrowed as the user types; done on the keyboard closes it.
 */
public class KikDefaultContactsListFragment extends KikContactsListFragment {

    /** Opens the "talk to" list. */
    public static final class Args extends com.fenterex.ui.fragment.FragmentBase.FragmentBundle {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCoreComponent().injectKikDefaultContactsListFragment(this);
    }

    /** The contacts changed: the list is narrowed again by the current search. */
    void handleUpdate() {
        if (_searchBar != null) {
            filter(_searchBar.getText().toString());
        }
    }

    void runDefaultContacts() {
        handleUpdate();
    }

    /** A row carrying its contact as its tag was tapped. */
    void onContactsClick(View view) {
        Object tag = view == null ? null : view.getTag();
        if (tag instanceof Contact) {
            onContactSelected((Contact) tag);
        }
    }

    boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard();
            return true;
        }
        return false;
    }

    /** The search bar was tapped. */
    void onViewClicked() {
        if (_searchBar != null) {
            _searchBar.requestFocus();
        }
    }
}
