/*
 * Fills the injected fields of a SmileyWidget from three providers for the dependency-injection
 * framework. create builds the injector, and injectMembers applies it to one instance at a time.
 * The LocalStorage provider is handed to the base fragment's injector first. Then the StickerStore
 * value goes into coreService and the Mixpanel value into mixpanel.
 */
package lynx.stock.widget;

import com.zenlafen.stock.Mixpanel;
import com.zenlafen.stock.sticker.StickerStore;

import javax.inject.Provider;

import kik.core.interfaces.LocalStorage;
import lynx.stock.chat.fragment.KikScopedDialogFragment_MembersInjector;

public final class SmileyWidget_MembersInjector implements dagger.MembersInjector<SmileyWidget> {

    private final Provider<StickerStore> stickerStoreProvider;
    private final Provider<Mixpanel> mixpanelProvider;

    @Override
    public final void injectMembers(SmileyWidget o) {
        SmileyWidget instance = (SmileyWidget) o;
        // A null instance is refused with a NullPointerException before any provider is asked for
        // a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are set before the subclass ones, and each get() returns whatever
        // object its provider decides.
        KikScopedDialogFragment_MembersInjector.injectLocalStorage(instance, coreServiceProvider);
        instance.coreService = stickerStoreProvider.get();
        instance.mixpanel = this.mixpanelProvider.get();

    }

    private SmileyWidget_MembersInjector(Provider<LocalStorage> coreServiceProvider, Provider<StickerStore> stickerStoreProvider, Provider<Mixpanel> mixpanelProvider
    ) {
        // These asserts only check anything when assertions are enabled at runtime.
        assert coreServiceProvider != null;
        this.coreServiceProvider = coreServiceProvider;
        assert stickerStoreProvider != null;
        this.stickerStoreProvider = stickerStoreProvider;
        assert mixpanelProvider != null;
        this.mixpanelProvider = mixpanelProvider;

    }

    /**
     * The constructor is private, so this static factory is the only way to build the injector.
     */
    public static dagger.MembersInjector<SmileyWidget> create(Provider<LocalStorage> coreServiceProvider, Provider<StickerStore> stickerStoreProvider, Provider<Mixpanel> mixpanelProvider
    ) {
        return new SmileyWidget_MembersInjector(coreServiceProvider, stickerStoreProvider, mixpanelProvider
        );
    }
    private final Provider<LocalStorage> coreServiceProvider;
}
