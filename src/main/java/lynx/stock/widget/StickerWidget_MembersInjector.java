/*
 * Fills the injected fields of a StickerWidget. create wraps a LocalStorage provider and a
 * Mixpanel provider. injectMembers passes the first provider to the base fragment's injector
 * before setting mixpanel from the second.
 */
package lynx.stock.widget;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import kik.core.interfaces.LocalStorage;
import lynx.stock.chat.fragment.KikScopedDialogFragment_MembersInjector;

public final class StickerWidget_MembersInjector implements dagger.MembersInjector<StickerWidget> {

    private final Provider<Mixpanel> mixpanelProvider;

    @Override
    public final void injectMembers(StickerWidget o) {
        StickerWidget instance = (StickerWidget) o;
        // A null instance is rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        KikScopedDialogFragment_MembersInjector.injectLocalStorage(instance, coreServiceProvider);
        instance.mixpanel = this.mixpanelProvider.get();

    }

    private StickerWidget_MembersInjector(Provider<LocalStorage> coreServiceProvider, Provider<Mixpanel> mixpanelProvider
    ) {
        // These asserts only check anything when assertions are enabled at runtime.
        assert coreServiceProvider != null;
        this.coreServiceProvider = coreServiceProvider;
        assert mixpanelProvider != null;
        this.mixpanelProvider = mixpanelProvider;

    }

    public static dagger.MembersInjector<StickerWidget> create(Provider<LocalStorage> coreServiceProvider, Provider<Mixpanel> mixpanelProvider
    ) {
        return new StickerWidget_MembersInjector(coreServiceProvider, mixpanelProvider
        );
    }
    private final Provider<LocalStorage> coreServiceProvider;
}
