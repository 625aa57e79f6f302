/*
 * Dagger members injector that fills a GroupPreviewViewModel from nine stored providers.
 * injectMembers first passes the resources provider to the shared injectResources helper and sets
 * the same five base fields as AbstractProfileViewModel_MembersInjector. It then sets four
 * group-preview fields: linkService from the GroupLookup provider, analytics from the provider
 * that already filled mixpanel, localStorage, and imageLoader. Instances come only from create,
 * which forwards its arguments to the private constructor in the same order.
 */
package lynx.stock.chat.vm.profile;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.core.domain.groups.GroupLookup;
import com.fenterex.core.domain.users.UserController;
import com.fenterex.core.domain.users.UserDirectory;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;

import kik.core.interfaces.EventStreamSource;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.StringStreamMapper;

import lynx.stock.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class DisplayOnlyGroupProfileViewModel_MembersInjector implements MembersInjector {

    @Override public final void injectMembers(final Object o) {
        // Cast to GroupPreviewViewModel; null passes the cast and is rejected by the check below,
        // and any other type throws ClassCastException here.
        final GroupPreviewViewModel instance = (GroupPreviewViewModel) o;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Resources are injected before any field assignment below.
        AbstractResourceViewModel_MembersInjector.injectResources(instance,  resourcesProvider);
        instance.mixpanel = mixpanelProvider.get();
        instance.conversations = conversationProvider.get();
        // The instance's imageProvider field comes from avatarProvider.
        instance.imageProvider = avatarProvider.get();
        instance.userDirectory = userProvider.get();
        instance.userController = userControllerProvider.get();
        // The field linkService is filled from groupProvider, whose type is Provider<GroupLookup>.
        instance.linkService = groupProvider.get();
        // mixpanelProvider is asked a second time here, having already filled mixpanel, so its
        // get() runs twice per injection.
        instance.analytics = mixpanelProvider.get();
        instance.localStorage = storageProvider.get();
        // imageLoader receives a StringStreamMapper<Bitmap>, a different provider from
        // avatarProvider, which fed imageProvider above.
        instance.imageLoader = imageLoaderProvider.get();
    }

     /**
      * The private constructor takes the nine providers in the order create passes them; their
      * types all differ, so the compiler rejects swapped arguments.
      */
     private DisplayOnlyGroupProfileViewModel_MembersInjector( final Provider<Resources> resourcesProvider, final Provider<Mixpanel> mixpanelProvider, final Provider<IConversation> conversationProvider,
                                                          final Provider<EventStreamSource<Bitmap>> avatarProvider, final Provider<UserDirectory> userProvider,
                                                          final Provider<UserController> userControllerProvider, Provider<GroupLookup> groupProvider,
                                                          Provider<LocalStorage> storageProvider, Provider<StringStreamMapper<Bitmap>> imageLoaderProvider )
    {
        // Each assert runs only when assertions are enabled; otherwise a null provider is stored
        // and fails at its first get() inside injectMembers.
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert mixpanelProvider != null;
        this.mixpanelProvider = mixpanelProvider;
        assert conversationProvider != null;
        this.conversationProvider = conversationProvider;
        assert avatarProvider != null;
        this.avatarProvider = avatarProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
        assert userControllerProvider != null;
        this.userControllerProvider = userControllerProvider;
        assert groupProvider != null;
        this.groupProvider =  groupProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    /**
     * The first six providers match AbstractProfileViewModel_MembersInjector's set; they are final
     * and are assigned only in the constructor.
     */
    private final Provider<Resources> resourcesProvider ;
    private final Provider<Mixpanel> mixpanelProvider;
    private final Provider<IConversation> conversationProvider ;
    private final Provider<EventStreamSource<Bitmap>> avatarProvider ;
    private final Provider<UserDirectory> userProvider;
    private final Provider<UserController> userControllerProvider;

    /**
     * Providers for the four fields specific to the group preview.
     */
    private final Provider<GroupLookup> groupProvider;
    private final Provider<LocalStorage> storageProvider;
    private final Provider<StringStreamMapper<Bitmap>> imageLoaderProvider;

    /**
     * Public entry point that returns the injector typed as
     * MembersInjector<GroupPreviewViewModel>, although the class itself implements the raw
     * MembersInjector.
     */
    public static MembersInjector<GroupPreviewViewModel> create(final Provider<Resources> resourcesProvider, final Provider<Mixpanel> mixpanelProvider,
                                                               final Provider<IConversation> conversationProvider, final Provider<EventStreamSource<Bitmap>> avatarProvider,
                                                               final Provider<UserDirectory> userProvider, final Provider<UserController> userControllerProvider,
                                                               final Provider<GroupLookup> groupProvider, Provider<LocalStorage> storageProvider,
                                                               Provider<StringStreamMapper<Bitmap>> imageLoaderProvider)
    {

        // Arguments are forwarded positionally in the constructor's parameter order.
        return new DisplayOnlyGroupProfileViewModel_MembersInjector(resourcesProvider, mixpanelProvider, conversationProvider, avatarProvider, userProvider,
                userControllerProvider, groupProvider, storageProvider,
                imageLoaderProvider);
    }
}
