/*
 * Popup menu callback for a group member row: it stores the fragment, two lists and the contact at
 * creation, then passes them with the chosen menu item to a static handler on the fragment class.
 */
package lynx.stock.chat.fragment;

import android.view.MenuItem;
import android.widget.PopupMenu;

import java.util.List;

import kik.core.datatypes.KikSectionedContact;

final class GroupMembersMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    private final KikGroupMembersListFragment fragment;
    /**
     * Both lists are held by reference, not copied, so the handler sees any changes made to them
     * after the menu was set up.
     */
    private final List items;
    private final List selectedItems;
    private final KikSectionedContact contact;

    private GroupMembersMenuItemListener(KikGroupMembersListFragment fragment, List items, List selectedItems, KikSectionedContact contact) {
        this.fragment = fragment;
        this.items = items;
        this.selectedItems = selectedItems;
        this.contact = contact;
    }

    public static PopupMenu.OnMenuItemClickListener create(KikGroupMembersListFragment fragment, List items, List selectedItems, KikSectionedContact contact) {
        return new GroupMembersMenuItemListener(fragment, items, selectedItems, contact);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Returning true tells PopupMenu the item click was handled; the result comes entirely
        // from onMenuItemSelected.
        return KikGroupMembersListFragment.onMenuItemSelected(fragment, items, selectedItems, contact, item);
    }
}
