/*
 * A gallery list model for the chat's gallery tray. On attach it asks the core component to inject
 * its resources, reporter and analytics fields, then runs the gallery list's own attach.
 */
package lynx.stock.gallery.vm;

import android.content.res.Resources;

import com.elrorel.kik.analytics.IReporter;
import com.fenterex.components.CoreComponent;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import lynx.stock.chat.fragment.KikChatFragment;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.gallery.IGalleryCursorLoader;
import lynx.stock.gallery.SelectionModel;

/** The chat's gallery tray (GalleryWidget): the gallery grid, with its fields filled by GalleryWidgetViewModel_MembersInjector. */
public class GalleryWidgetViewModel extends GalleryListViewModel {
    @Inject
    protected Mixpanel mixpanel;
    @Inject
    protected Resources resources;
    @Inject
    protected IReporter reporter;

    public GalleryWidgetViewModel(IGalleryCursorLoader galleryLoader, SelectionModel selection, KikChatFragment.Listener listener) {
        super(galleryLoader, selection, listener);
    }

    @Override
    public void attach(CoreComponent coreComponent, ViewModelHost viewModelHost) {
        // Injection comes before the base attach, so the fields are already set when the
        // subscriptions made there deliver their first values.
        coreComponent.injectGalleryViewModel(this);
        super.attach(coreComponent, viewModelHost);
    }
}
