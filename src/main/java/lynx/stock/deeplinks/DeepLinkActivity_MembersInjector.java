/*
 * Dagger injector for the abstract DeepLinkActivity base, setting the same five fields as the
 * ChatInfoDeepLinkActivity injector. create stores the providers. Each injectMembers call asks
 * every provider for a value and writes it into the instance's matching protected field.
 */
package lynx.stock.deeplinks;

import com.fenterex.core.domain.users.UserDirectory;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;

import kik.core.interfaces.LocalStorage;
import kik.core.manager.DeepLinkManager;
import kik.core.storage.OneTimeUseFlagStore;

public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
    private final Provider<UserDirectory> userProvider;

    private final Provider<Mixpanel> mixpanelProvider;

    private final Provider<LocalStorage> authProvider;

    private final Provider<DeepLinkManager> linkManagerProvider;

    private final Provider<OneTimeUseFlagStore> clientProvider;

    /**
     * The assignments run in order, so an exception from one provider stops the rest and leaves
     * those fields null.
     */
    @Override
    public void injectMembers(DeepLinkActivity instance) {
        // Rejects a null target before touching any provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.user = userProvider.get();
        instance.mixpanel = mixpanelProvider.get();
        instance.auth = authProvider.get();
        instance.linkManager = linkManagerProvider.get();
        instance.client = clientProvider.get();
    }

    private DeepLinkActivity_MembersInjector(Provider<UserDirectory> userProvider, Provider<Mixpanel> mixpanelProvider, Provider<LocalStorage> authProvider, Provider<DeepLinkManager> linkManagerProvider, Provider<OneTimeUseFlagStore> clientProvider) {
        // These asserts matter only with assertions enabled. Otherwise a null provider is stored
        // and fails on the first injectMembers call.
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
     * The only route to an instance, since the constructor is private.
     */
    public static MembersInjector<DeepLinkActivity> create(Provider<UserDirectory> userProvider, Provider<Mixpanel> mixpanelProvider, Provider<LocalStorage> authProvider, Provider<DeepLinkManager> linkManagerProvider, Provider<OneTimeUseFlagStore> clientProvider) {
        return new DeepLinkActivity_MembersInjector(userProvider, mixpanelProvider, authProvider, linkManagerProvider, clientProvider);
    }
}
