package lynx.stock.chat.fragment;

import kik.core.interfaces.IAddressBookIntegration;

/**
 * Captures the upload state at creation and delivers that value when run. A later state change
 * does not alter what this runnable passes to onUploadStateChanged.
 */
final class AddressBookUploadStateRunnable implements Runnable {
  private final AddressBookFindPeopleInviteFriendsFragment fragment;

  private final IAddressBookIntegration.AddressBookUploadState state;

  private AddressBookUploadStateRunnable(
      AddressBookFindPeopleInviteFriendsFragment fragment,
      IAddressBookIntegration.AddressBookUploadState state) {
    this.fragment = fragment;
    this.state = state;
  }

  public static Runnable create(AddressBookFindPeopleInviteFriendsFragment fragment,
      IAddressBookIntegration.AddressBookUploadState state) {
    return new AddressBookUploadStateRunnable(fragment, state);
  }

  @Override
  public void run() {
    fragment.onUploadStateChanged(state);
  }
}
