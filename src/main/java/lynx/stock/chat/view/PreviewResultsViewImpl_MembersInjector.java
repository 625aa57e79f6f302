package lynx.stock.chat.view;

import javax.inject.Provider;

import dagger.MembersInjector;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.LocalStorage;

/**
 * Fills the two injected fields of a PreviewResultsViewImpl. Each injectMembers call asks both
 * providers for a value once; messageStoreProvider feeds storage and userProvider feeds
 * preferences.
 */
public final class PreviewResultsViewImpl_MembersInjector implements MembersInjector<PreviewResultsViewImpl> {
    private final Provider<ExperimentManager> messageStoreProvider;
    private final Provider<LocalStorage> userProvider;

    /**
     * The asserts only run when assertions are enabled. Otherwise a null provider is accepted here
     * and fails later, at get().
     */
    private PreviewResultsViewImpl_MembersInjector(Provider<ExperimentManager> provider, Provider<LocalStorage> provider2) {
        assert provider != null;
        this.messageStoreProvider = provider;
        assert provider2 != null;
        this.userProvider = provider2;
    }

    @Override
    public final void injectMembers(PreviewResultsViewImpl instance) {
        // A null instance fails here, before either provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.storage = this.messageStoreProvider.get();
        instance.preferences = this.userProvider.get();
    }

    public static MembersInjector<PreviewResultsViewImpl> create(Provider<ExperimentManager> messageStoreProvider, Provider<LocalStorage> userProvider) {
        return new PreviewResultsViewImpl_MembersInjector(messageStoreProvider, userProvider);
    }
}
