/*
 * Drives the address book call to action cell: dismiss() tracks the event, stores a preference
 * flag and tells the listener, while tap() tracks the tap and opens the chat-list bundle through
 * the navigator.
 */
package lynx.stock.chat.vm.conversations.calltoaction;

import com.fenterex.components.CoreComponent;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.LocalStorage;

import lynx.stock.chat.vm.NamedItem;
import lynx.stock.chat.vm.ViewModelHost;

public final class AddressBookCallToActionViewModel extends CallToActionBaseViewModel
    implements AddressBookCallToActionContract {

  @Inject Mixpanel mixpanel;
  @Inject LocalStorage userPreferences;
  @Inject IAddressBookIntegration addressBookIntegration;

  public AddressBookCallToActionViewModel(CallToActionDismissListener listener) {
    super(listener);
  }

  @Override
  public void attach(CoreComponent component, ViewModelHost host) {
    // The base attach runs before injection, so the injected fields are still null during it.
    super.attach(component, host);
    component.injectAddressBookCallToActionViewModel(this);
  }
 
  @Override
  public void dismiss() {
    mixpanel.track("ABM Opt In Helper Dismissed")
        .build()
        .send();
    userPreferences
        .putBoolean("kik.friend.helper", true);
    // Notifying last means the flag is already stored when the listener reacts.
    listener.onDismiss();
  }

  @Override
  public void tap() {
    // The three subscribe actions handle next, error and completion; values and errors are
    // ignored, and the completion path calls the listener directly, so it neither tracks a
    // dismissal nor stores the flag.
    mixpanel.track("ABM Opt In Helper Tapped")
        .build()
        .send();

    // Dismiss the helper once the opened flow completes with address book integration enabled.
    getSubscriptions().add(getNavigator().loadBundle(new NamedItem() {
          @Override
          public String getName() {
            return "chat-list";
          }
        })
        .subscribe(IgnoreResultAction.getInstance(),
            (rx.functions.Action1) IgnoreValueAction.getInstance(),
            AddressBookDismissAction.create(this)));
  }
}
