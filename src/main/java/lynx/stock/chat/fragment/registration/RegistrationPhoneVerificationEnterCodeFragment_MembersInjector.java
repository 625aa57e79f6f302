/*
 * Fills the injected fields of RegistrationPhoneVerificationEnterCodeFragment from six providers.
 * create hands the providers to the private constructor, which keeps them. injectMembers first
 * injects the two base-class dependencies through the base injectors, then sets presenter,
 * addressBookIntegration, networkProvider and mixpanel on the fragment. Each injectMembers call
 * invokes get on all four field providers, so whether fragments share instances depends on how
 * those providers are scoped.
 */
package lynx.stock.chat.fragment.registration;

import dagger.MembersInjector;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.LocalStorage;

import lynx.stock.challenge.PhoneVerificationNetworkProvider;
import lynx.stock.chat.fragment.KikIqFragmentBase_MembersInjector;
import lynx.stock.chat.fragment.KikScopedDialogFragment_MembersInjector;
import lynx.stock.chat.presentation.PhoneVerificationPresenter;

public final class RegistrationPhoneVerificationEnterCodeFragment_MembersInjector implements MembersInjector<RegistrationPhoneVerificationEnterCodeFragment> {
    private final Provider<IAddressBookIntegration>          addressBookProvider;
    private final Provider<PhoneVerificationNetworkProvider> networkProviderProvider;
    private final Provider<PhoneVerificationPresenter>       presenterProvider;
    private final Provider<Mixpanel> mixpanelProvider;
    /**
     * Supplies LocalStorage, which goes to
     * KikScopedDialogFragment_MembersInjector.injectLocalStorage.
     */
    private final Provider<LocalStorage> viewModelProvider;
    private final Provider<ICommunication> communicationProvider;

    @Override
    public final void injectMembers(RegistrationPhoneVerificationEnterCodeFragment instance) {
        // A null target fails fast with NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are set first, then this class's own; the two base injectors receive
        // the providers themselves rather than resolved values.
        KikScopedDialogFragment_MembersInjector.injectLocalStorage(instance, viewModelProvider);
        KikIqFragmentBase_MembersInjector.injectCommunication(instance, communicationProvider);
        instance.presenter = this.presenterProvider.get();
        instance.addressBookIntegration = this.addressBookProvider.get();
        instance.networkProvider = this.networkProviderProvider.get();
        instance.mixpanel = this.mixpanelProvider.get();
    }

    private RegistrationPhoneVerificationEnterCodeFragment_MembersInjector(Provider<LocalStorage> viewModelProvider, Provider<ICommunication> communicationProvider, Provider<PhoneVerificationPresenter> presenterProvider, Provider<IAddressBookIntegration> addressBookProvider, Provider<PhoneVerificationNetworkProvider> networkProviderProvider, Provider<Mixpanel> mixpanelProvider) {
        // These are Java assert statements, which run only when assertions are enabled; otherwise
        // a null field provider is kept and throws NullPointerException at injectMembers.
        assert viewModelProvider != null;
        assert communicationProvider != null;
        this.viewModelProvider = viewModelProvider;
        this.communicationProvider = communicationProvider;

        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert addressBookProvider != null;
        this.addressBookProvider = addressBookProvider;
        assert networkProviderProvider != null;
        this.networkProviderProvider = networkProviderProvider;
        assert mixpanelProvider != null;
        this.mixpanelProvider = mixpanelProvider;
    }

    /**
     * The parameters pass straight to the constructor in the same order; each has a distinct
     * Provider type, so a misordered call does not compile.
     */
    public static MembersInjector<RegistrationPhoneVerificationEnterCodeFragment> create(Provider<LocalStorage> viewModelProvider, Provider<ICommunication> communicationProvider, Provider<PhoneVerificationPresenter> presenterProvider, Provider<IAddressBookIntegration> addressBookProvider, Provider<PhoneVerificationNetworkProvider> networkProviderProvider, Provider<Mixpanel> mixpanelProvider) {
        return new RegistrationPhoneVerificationEnterCodeFragment_MembersInjector(viewModelProvider, communicationProvider, presenterProvider, addressBookProvider, networkProviderProvider, mixpanelProvider);
    }
}
