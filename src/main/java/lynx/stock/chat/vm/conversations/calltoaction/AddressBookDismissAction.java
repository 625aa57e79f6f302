/*
 * Completion action for the address book flow: calls the owner's dismiss listener only if address
 * book integration is enabled when it runs, else does nothing.
 */
package lynx.stock.chat.vm.conversations.calltoaction;

import rx.functions.Action0;

final class AddressBookDismissAction implements Action0 {
  public static Action0 create(AddressBookCallToActionViewModel viewModel) {
    return new AddressBookDismissAction(viewModel);
  }
  
  @Override
  public void call() {
    if (owner.addressBookIntegration.isEnabled()) {
      owner.listener.onDismiss();
    }
  }
  
  private AddressBookDismissAction(AddressBookCallToActionViewModel viewModel) {
    owner = viewModel;
  }
  
  private final AddressBookCallToActionViewModel owner;
}
