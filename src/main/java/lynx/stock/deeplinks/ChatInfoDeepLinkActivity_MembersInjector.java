/*
 * Sets the five injected fields of a ChatInfoDeepLinkActivity, which it inherits from
 * DeepLinkActivity, from Dagger providers. create wraps the providers in an injector.
 * injectMembers then asks each provider for a value on every call and assigns it to the matching
 * field.
 */
package lynx.stock.deeplinks;

import com.fenterex.core.domain.users.UserDirectory;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;

import kik.core.interfaces.LocalStorage;
import kik.core.manager.DeepLinkManager;
import kik.core.storage.OneTimeUseFlagStore;

public final class ChatInfoDeepLinkActivity_MembersInjector implements MembersInjector<ChatInfoDeepLinkActivity> {
    private final Provider<UserDirectory> userProvider;

    private final Provider<Mixpanel> mixpanelProvider;

    private final Provider<LocalStorage> authProvider;

    private final Provider<DeepLinkManager> linkManagerProvider;

    private final Provider<OneTimeUseFlagStore> clientProvider;

    /**
     * Fields are assigned in declaration order, so a provider that throws leaves every later field
     * unset.
     */
    @Override
    public void injectMembers(ChatInfoDeepLinkActivity instance) {
        // A null instance fails at once, before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.user = userProvider.get();
        instance.mixpanel = mixpanelProvider.get();
        instance.auth = authProvider.get();
        instance.linkManager = linkManagerProvider.get();
        instance.client = clientProvider.get();
    }

    private ChatInfoDeepLinkActivity_MembersInjector(Provider<UserDirectory> userProvider, Provider<Mixpanel> mixpanelProvider, Provider<LocalStorage> authProvider, Provider<DeepLinkManager> linkManagerProvider, Provider<OneTimeUseFlagStore> clientProvider) {
        // These checks run only when Java assertions are enabled. Without them a null provider is
        // stored and fails later, in injectMembers.
        assert userProvider != null;
        this.userProvider = userProvider;
        assert mixpanelProvider != null;
        this.mixpanelProvider = mixpanelProvider;
        assert authProvider != null;
        this.authProvider = authProvider;
        assert linkManagerProvider != null;
        this.linkManagerProvider = linkManagerProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    }

    /**
     * The constructor is private, so this factory is the only way to get the injector.
     */
    public static MembersInjector<ChatInfoDeepLinkActivity> create(Provider<UserDirectory> userProvider, Provider<Mixpanel> mixpanelProvider, Provider<LocalStorage> authProvider, Provider<DeepLinkManager> linkManagerProvider, Provider<OneTimeUseFlagStore> clientProvider) {
        return new ChatInfoDeepLinkActivity_MembersInjector(userProvider, mixpanelProvider, authProvider, linkManagerProvider, clientProvider);
    }
}
