/*
 * Fills the analytics tracker, preferences and address book integration fields of an
 * AddressBookCallToActionViewModel. Each injectMembers() call takes a new get() from every
 * provider and assigns it directly to the view model's package-private fields, which works because
 * both classes share this package.
 */
package lynx.stock.chat.vm.conversations.calltoaction;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;

import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.LocalStorage;

public final class AddressBookCallToActionViewModel_MembersInjector implements MembersInjector<AddressBookCallToActionViewModel> {
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<LocalStorage> userPreferencesProvider;
  private final Provider<IAddressBookIntegration> addressBookIntegrationProvider;

  /**
   * These null checks are Java assertions and run only when assertions are enabled.
   */
  private AddressBookCallToActionViewModel_MembersInjector(Provider<Mixpanel> mixpanelProvider, Provider<LocalStorage> userPreferencesProvider, Provider<IAddressBookIntegration> addressBookIntegrationProvider) {  
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
    assert addressBookIntegrationProvider != null;
    this.addressBookIntegrationProvider = addressBookIntegrationProvider;
  }

  @Override
  public void injectMembers(AddressBookCallToActionViewModel instance) {  
    // A null instance fails with a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mixpanel = mixpanelProvider.get();
    instance.userPreferences = userPreferencesProvider.get();
    instance.addressBookIntegration = addressBookIntegrationProvider.get();
  }

  /**
   * Each call builds a new injector around the given providers.
   */
  public static MembersInjector<AddressBookCallToActionViewModel> create(Provider<Mixpanel> mixpanelProvider, Provider<LocalStorage> userPreferencesProvider, Provider<IAddressBookIntegration> addressBookIntegrationProvider) {    return new AddressBookCallToActionViewModel_MembersInjector(mixpanelProvider, userPreferencesProvider, addressBookIntegrationProvider);
  }
}
