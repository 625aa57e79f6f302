/*
 * Builds, through create, an injector that fills a PreviewResultsViewImpl from two Dagger
 * providers. Each injectMembers call then writes one fresh provider value into each of the
 * instance's two fields.
 */
package lynx.stock.chat.view;

import javax.inject.Provider;

import dagger.MembersInjector;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.LocalStorage;

/**
 * Fills the two injected fields of a PreviewResultsViewImpl. Each injectMembers call asks both
 * providers for a value once; experimentManagerProvider feeds experimentManager and
 * localStorageProvider feeds preferences.
 */
public final class PreviewResultsViewImpl_MembersInjector implements MembersInjector<PreviewResultsViewImpl> {
    private final Provider<ExperimentManager> experimentManagerProvider;
    private final Provider<LocalStorage> localStorageProvider;

    /**
     * Private, so create is the only way to build the injector.
     */
    private PreviewResultsViewImpl_MembersInjector(Provider<ExperimentManager> experimentManagerProvider, Provider<LocalStorage> localStorageProvider) {
        // These asserts only run when Java assertions are enabled. Otherwise a null provider is
        // stored here and only fails later, with a NullPointerException inside injectMembers.
        assert experimentManagerProvider != null;
        this.experimentManagerProvider = experimentManagerProvider;
        assert localStorageProvider != null;
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public final void injectMembers(PreviewResultsViewImpl instance) {
        // A null target is rejected before any provider is asked, so the error names the cause and
        // no provider value is fetched for nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The order matters only if the providers have side effects: the experiment manager is
        // always fetched before the local storage.
        instance.experimentManager = this.experimentManagerProvider.get();
        instance.preferences = this.localStorageProvider.get();
    }

    public static MembersInjector<PreviewResultsViewImpl> create(Provider<ExperimentManager> experimentManagerProvider, Provider<LocalStorage> localStorageProvider) {
        return new PreviewResultsViewImpl_MembersInjector(experimentManagerProvider, localStorageProvider);
    }
}
