/*
 * Sets the single DeepLinkManager field of an InternalDeeplinkActivity from a Dagger provider. It
 * follows the create-then-injectMembers pattern, and the private constructor asserts the provider
 * is non-null when assertions are on.
 */
package lynx.stock.deeplinks;

import javax.inject.Provider;

import dagger.MembersInjector;

import kik.core.manager.DeepLinkManager;

public final class InternalDeeplinkActivity_MembersInjector implements MembersInjector<InternalDeeplinkActivity> {
    private final Provider<DeepLinkManager> linkManagerProvider;

    @Override
    public void injectMembers(InternalDeeplinkActivity instance) {
        // A null instance throws before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.linkManager = linkManagerProvider.get();
    }

    private InternalDeeplinkActivity_MembersInjector(Provider<DeepLinkManager> linkManagerProvider) {
        assert linkManagerProvider != null;
        this.linkManagerProvider = linkManagerProvider;
    }

    public static MembersInjector<InternalDeeplinkActivity> create(Provider<DeepLinkManager> linkManagerProvider) {
        return new InternalDeeplinkActivity_MembersInjector(linkManagerProvider);
    }
}
