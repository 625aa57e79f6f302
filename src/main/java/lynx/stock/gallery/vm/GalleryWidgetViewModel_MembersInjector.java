/*
 * Members injector for GalleryWidgetViewModel. Each time injectMembers runs, it fills the
 * instance's three injected fields from three providers. Instances come only from the static
 * create method.
 */
package lynx.stock.gallery.vm;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;
import com.elrorel.kik.analytics.IReporter;

import javax.inject.Provider;

public final class GalleryWidgetViewModel_MembersInjector implements dagger.MembersInjector<GalleryWidgetViewModel> {
    private final Provider<Mixpanel> mixpanelProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<IReporter> reporterProvider;

    @Override
    public void injectMembers(GalleryWidgetViewModel instance) {
        // A null instance fails fast with a NullPointerException that carries a message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mixpanel = mixpanelProvider.get();
        instance.resources = resourcesProvider.get();
        instance.reporter = reporterProvider.get();
    }

    private GalleryWidgetViewModel_MembersInjector(Provider<Mixpanel> mixpanelProvider, Provider<Resources> resourcesProvider, Provider<IReporter> reporterProvider) {
        // These null checks run only when Java assertions are enabled.
        assert mixpanelProvider != null;
        this.mixpanelProvider = mixpanelProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert reporterProvider != null;
        this.reporterProvider = reporterProvider;
    }

    public static dagger.MembersInjector<GalleryWidgetViewModel> create(Provider<Mixpanel> mixpanelProvider, Provider<Resources> resourcesProvider, Provider<IReporter> reporterProvider) {
        return new GalleryWidgetViewModel_MembersInjector(mixpanelProvider, resourcesProvider, reporterProvider);
    }
}
