/*
 * A Dagger MembersInjector fills the country code picker's injected fields from three providers.
 * create wraps a storage, a presenter and a mixpanel provider. Each injectMembers call then calls
 * get on every provider and stores the values on the fragment, so the providers' scoping decides
 * whether instances are shared.
 */
package lynx.stock.chat.fragment;

import com.zenlafen.stock.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.LocalStorage;
import lynx.stock.chat.presentation.InputPresenter;

public final class PhoneVerificationCountryCodePickerFragment_MembersInjector implements MembersInjector<PhoneVerificationCountryCodePickerFragment> {
  private final Provider<LocalStorage> storageProvider;
  private final Provider<InputPresenter> presenterProvider;
  private final Provider<Mixpanel> mixpanelProvider;

  private PhoneVerificationCountryCodePickerFragment_MembersInjector(
      Provider<LocalStorage> storageProvider,
      Provider<InputPresenter> presenterProvider,
      Provider<Mixpanel> mixpanelProvider) {  
        // These asserts run only when the JVM has assertions enabled. Without them a null provider
        // is stored and fails later, in injectMembers.
        assert storageProvider != null;
    this.storageProvider = storageProvider;  
        assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
        assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;  }

  public static MembersInjector<PhoneVerificationCountryCodePickerFragment> create(
      Provider<LocalStorage> storageProvider,
      Provider<InputPresenter> presenterProvider,
      Provider<Mixpanel> mixpanelProvider) {  
        return new PhoneVerificationCountryCodePickerFragment_MembersInjector(
        storageProvider, presenterProvider, mixpanelProvider);
  }

  @Override
  public void injectMembers(PhoneVerificationCountryCodePickerFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");    }
    // _storage is inherited by the fragment rather than declared in its own class. The presenter
    // and mixpanel fields are the ones it declares with @Inject.
    instance._storage = storageProvider.get();    instance.presenter = presenterProvider.get();
    instance.mixpanel = mixpanelProvider.get();  }

}
