/*
 * Members injector for AbstractGalleryListItemViewModel. It holds one Provider per injected field,
 * and injectMembers copies a freshly obtained value from each provider into the matching field of
 * the given instance. Instances come only from the static create method, since the constructor is
 * private.
 */
package lynx.stock.gallery.vm;

import android.content.res.Resources;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;
import com.elrorel.kik.analytics.IReporter;

import javax.inject.Provider;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.LocalStorage;

public final class AbstractGalleryListItemViewModel_MembersInjector implements dagger.MembersInjector<AbstractGalleryListItemViewModel> {
    private final Provider<KikVolleyImageLoader> imageLoaderProvider;
    private final Provider<Mixpanel> mixpanelProvider;
    private final Provider<LocalStorage> sessionProvider;
    private final Provider<com.fenterex.storage.Storage> storageProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<ExperimentManager> coreServiceProvider;
    private final Provider<IReporter> reporterProvider;

    @Override
    public void injectMembers(AbstractGalleryListItemViewModel instance) {
        // A null instance is rejected up front with an explicit message rather than failing at the
        // first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls each provider once per injection; whether values are shared across instances
        // depends on how each provider is scoped.
        instance.imageLoader = imageLoaderProvider.get();
        instance.mixpanel = mixpanelProvider.get();
        instance.session = sessionProvider.get();
        instance.storage = storageProvider.get();
        instance.resources = resourcesProvider.get();
        instance.coreService = coreServiceProvider.get();
        instance.reporter = reporterProvider.get();
    }

    private AbstractGalleryListItemViewModel_MembersInjector(Provider<KikVolleyImageLoader> imageLoaderProvider, Provider<Mixpanel> mixpanelProvider, Provider<LocalStorage> sessionProvider, Provider<com.fenterex.storage.Storage> storageProvider, Provider<Resources> resourcesProvider, Provider<ExperimentManager> coreServiceProvider, Provider<IReporter> reporterProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // shows up as a NullPointerException during injection.
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert mixpanelProvider != null;
        this.mixpanelProvider = mixpanelProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert coreServiceProvider != null;
        this.coreServiceProvider = coreServiceProvider;
        assert reporterProvider != null;
        this.reporterProvider = reporterProvider;
    }

    /**
     * The only way to obtain this injector; its arguments pass through in the same order to the
     * constructor.
     */
    public static dagger.MembersInjector<AbstractGalleryListItemViewModel> create(Provider<KikVolleyImageLoader> imageLoaderProvider, Provider<Mixpanel> mixpanelProvider, Provider<LocalStorage> sessionProvider, Provider<com.fenterex.storage.Storage> storageProvider, Provider<Resources> resourcesProvider, Provider<ExperimentManager> coreServiceProvider, Provider<IReporter> reporterProvider) {
        return new AbstractGalleryListItemViewModel_MembersInjector(imageLoaderProvider, mixpanelProvider, sessionProvider, storageProvider, resourcesProvider, coreServiceProvider, reporterProvider);
    }
}
