/*
 * Fills a RegistrationPhoneVerificationFragment's injected fields from five providers kept since
 * construction. Instances come only from create, which passes the providers to the private
 * constructor. injectMembers first sets inherited fields through the injectors of the classes that
 * declare them, then the fragment's own presenter, analytics and network provider.
 */
package lynx.stock.chat.fragment.registration;

import dagger.MembersInjector;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.LocalStorage;

import lynx.stock.challenge.PhoneVerificationNetworkProvider;
import lynx.stock.chat.fragment.KikIqFragmentBase_MembersInjector;
import lynx.stock.chat.fragment.KikScopedDialogFragment_MembersInjector;
import lynx.stock.chat.presentation.PhoneNumberEntryPresenter;

public final class RegistrationPhoneVerificationFragment_MembersInjector implements MembersInjector<RegistrationPhoneVerificationFragment> {
  private final Provider<LocalStorage> eventBusProvider;
  private final Provider<ICommunication> communicationProvider;
  private final Provider<PhoneNumberEntryPresenter> presenterProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<PhoneVerificationNetworkProvider> phoneNetworkProvider;

  private RegistrationPhoneVerificationFragment_MembersInjector(
      Provider<LocalStorage> eventBusProvider,
      Provider<ICommunication> communicationProvider,
      Provider<PhoneNumberEntryPresenter> presenterProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<PhoneVerificationNetworkProvider> phoneNetworkProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored unchecked.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert communicationProvider != null;
    this.communicationProvider = communicationProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert phoneNetworkProvider != null;
    this.phoneNetworkProvider = phoneNetworkProvider;
  }

  public static MembersInjector<RegistrationPhoneVerificationFragment> create(
      Provider<LocalStorage> eventBusProvider,
      Provider<ICommunication> communicationProvider,
      Provider<PhoneNumberEntryPresenter> presenterProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<PhoneVerificationNetworkProvider> phoneNetworkProvider) {
    return new RegistrationPhoneVerificationFragment_MembersInjector(eventBusProvider, communicationProvider, presenterProvider, mixpanelProvider, phoneNetworkProvider);
  }

  /**
   * Every call asks each provider for a value. Whether fragments share instances therefore depends
   * on how each provider is scoped.
   */
  @Override
  public void injectMembers(RegistrationPhoneVerificationFragment instance) {
    // A null target is rejected up front, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set by delegating to the member injectors of the classes that declare
    // them.
    KikScopedDialogFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    KikIqFragmentBase_MembersInjector.injectCommunication(instance, communicationProvider);
    instance.presenter = presenterProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.networkProvider = phoneNetworkProvider.get();
  }
}
