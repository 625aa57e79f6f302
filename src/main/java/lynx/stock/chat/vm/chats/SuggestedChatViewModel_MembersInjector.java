/*
 * Dagger MembersInjector that fills the four @Inject fields of SuggestedChatViewModel from
 * providers. It keeps the providers and calls each one on every injectMembers. Whether rows share
 * instances therefore depends on how each provider is scoped. It sets the protected fields
 * directly, which works because it lives in the same package. Instances come only through create,
 * since the constructor is private.
 */
package lynx.stock.chat.vm.chats;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.StreamSource;

public final class SuggestedChatViewModel_MembersInjector
        implements MembersInjector<SuggestedChatViewModel> {
    private final Provider<Resources> resourcesProvider;

    private final Provider<RosterStore> chatStoreProvider;

    private final Provider<StreamSource<Bitmap>> pictureCacheProvider;

    private final Provider<Mixpanel> analyticsProvider;

    @Override
    public void injectMembers(SuggestedChatViewModel instance) {
        // A null target fails at once with a message, before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are assigned in declaration order, with one provider call each.
        instance.resources = resourcesProvider.get();
        instance.chatStore = chatStoreProvider.get();
        instance.pictureCache = pictureCacheProvider.get();
        instance.analytics = analyticsProvider.get();
    }

    private SuggestedChatViewModel_MembersInjector(Provider<Resources> resourcesProvider,
            Provider<RosterStore> chatStoreProvider,
            Provider<StreamSource<Bitmap>> pictureCacheProvider,
            Provider<Mixpanel> analyticsProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // is stored and fails later, in injectMembers.
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert chatStoreProvider != null;
        this.chatStoreProvider = chatStoreProvider;
        assert pictureCacheProvider != null;
        this.pictureCacheProvider = pictureCacheProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<SuggestedChatViewModel> create(
            Provider<Resources> resourcesProvider,
            Provider<RosterStore> chatStoreProvider,
            Provider<StreamSource<Bitmap>> pictureCacheProvider,
            Provider<Mixpanel> analyticsProvider) {
        return new SuggestedChatViewModel_MembersInjector(resourcesProvider, chatStoreProvider,
                                                          pictureCacheProvider, analyticsProvider);
    }
}
