/*
 * Binds the screen's views for ButterKnife: the constructor looks up each required view by id in
 * source and stores it in the target's fields. A missing view makes the lookup throw, and the
 * message names the field. The settings button also gets a debounced click listener that calls
 * target.overflowMenu. unbind clears the fields and the listener, and only one unbind is allowed.
 */
package lynx.stock.chat.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;

import lynx.stock.R;
import lynx.stock.chat.view.SearchBarViewImpl;

/** Binds the address book screen's views and its settings button, as ButterKnife.bind finds it. */
public class AddressBookFindPeopleInviteFriendsFragment_ViewBinding implements Unbinder {
    private AddressBookFindPeopleInviteFriendsFragment target;
    private View settingsView;

    public AddressBookFindPeopleInviteFriendsFragment_ViewBinding(final AddressBookFindPeopleInviteFriendsFragment target, View source) {
        this.target = target;
        target._friendsList = Utils.findRequiredViewAsType(source, R.id.abm_invite_friends_recycler_view, "field '_friendsList'", ObservableRecyclerView.class);
        target._anchor = Utils.findRequiredView(source, R.id.popup_anchor, "field '_anchor'");
        // One view serves both a field and a click method, so it is looked up once and then cast
        // for the field.
        View view = Utils.findRequiredView(source, R.id.button_settings, "field '_overflowButton' and method 'overflowMenu'");
        target._overflowButton = Utils.castView(view, R.id.button_settings, "field '_overflowButton'", ImageView.class);
        // Kept here so that unbind can remove the click listener.
        settingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.overflowMenu();
            }
        });
        target._searchBarView = Utils.findRequiredViewAsType(source, R.id.abm_search_impl, "field '_searchBarView'", SearchBarViewImpl.class);
    }

    @Override
    public void unbind() {
        AddressBookFindPeopleInviteFriendsFragment target = this.target;
        if (target == null) {
            // A second unbind finds target already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target._friendsList = null;
        target._anchor = null;
        target._overflowButton = null;
        target._searchBarView = null;
        settingsView.setOnClickListener(null);
        settingsView = null;
    }
}
