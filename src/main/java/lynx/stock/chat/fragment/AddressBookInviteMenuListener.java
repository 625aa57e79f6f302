/*
 * Routes a popup menu item click to the address book fragment's onOverflowItemClicked, along with
 * the showAll flag fixed when create built the listener.
 */
package lynx.stock.chat.fragment;

import android.view.MenuItem;
import android.widget.PopupMenu;

final class AddressBookInviteMenuListener implements PopupMenu.OnMenuItemClickListener {
  private final AddressBookFindPeopleInviteFriendsFragment fragment;

  /**
   * Set once in the constructor, so every click on this menu reports the same value.
   */
  private final boolean showAll;

  private AddressBookInviteMenuListener(AddressBookFindPeopleInviteFriendsFragment fragment,
      boolean showAll) {
    this.fragment = fragment;
    this.showAll = showAll;
  }

  public static PopupMenu.OnMenuItemClickListener create(
      AddressBookFindPeopleInviteFriendsFragment fragment, boolean showAll) {
    return new AddressBookInviteMenuListener(fragment, showAll);
  }

  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {
    // PopupMenu treats true as a handled click, and the fragment's answer is returned unchanged.
    return fragment.onOverflowItemClicked(showAll, menuItem);
  }
}
