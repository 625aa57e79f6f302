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

/**
 * Injects the shared profile fields plus group, storage and image dependencies into a
 * GroupPreviewViewModel.
 */
public final class DisplayOnlyGroupProfileViewModel_MembersInjector implements MembersInjector {

    @Override public final void injectMembers(final Object o) {
        // A wrong type throws ClassCastException, while null passes the cast and is rejected
        // below.
        final GroupPreviewViewModel instance = (GroupPreviewViewModel) o;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AbstractResourceViewModel_MembersInjector.injectResources(instance,  resourcesProvider);
        // Each get() call runs the provider again, so whether mixpanel and analytics share one
        // object depends on the provider's scope.
        instance.mixpanel = mixpanelProvider.get();
        instance.conversations = conversationProvider.get();
        // The instance's imageProvider field comes from avatarProvider and not from this class's
        // imageProvider.
        instance.imageProvider = avatarProvider.get();
        instance.userDirectory = userProvider.get();
        instance.userController = userControllerProvider.get();
        // linkService receives the GroupLookup held in groupProvider.
        instance.linkService = groupProvider.get();
        instance.analytics = mixpanelProvider.get();
        // userRepository receives the LocalStorage held in contactProvider.
        instance.userRepository = contactProvider.get();
        // imageLoader receives the StringStreamMapper held in this class's imageProvider.
        instance.imageLoader = imageProvider.get();
    }

     /**
      * Parameter order must match the call in create. Every Provider type differs, so swapping two
      * arguments fails to compile.
      */
     private DisplayOnlyGroupProfileViewModel_MembersInjector( final Provider<Resources> resancoursesProvider0, final Provider<Mixpanel> mixpanelProvider0, final Provider<IConversation> conversations3,
                                                          final Provider<EventStreamSource<Bitmap>> avatarProvider0, final Provider<UserDirectory> userDirectory,
                                                          final Provider<UserController> userControllerProvider0, Provider<GroupLookup> provider3,
                                                          Provider<LocalStorage> contactStore4, Provider<StringStreamMapper<Bitmap>> provider5 )
    {
        // Asserts run only when assertions are enabled; otherwise a null provider is stored and
        // fails later at get().
        assert resancoursesProvider0 != null;
        this.resourcesProvider = resancoursesProvider0;
        assert mixpanelProvider0 != null;
        this.mixpanelProvider = mixpanelProvider0;
        assert conversations3 != null;
        this.conversationProvider = conversations3;
        assert avatarProvider0 != null;
        this.avatarProvider = avatarProvider0;
        assert userDirectory != null;
        this.userProvider = userDirectory;
        assert userControllerProvider0 != null;
        this.userControllerProvider = userControllerProvider0;
        assert provider3 != null;
        groupProvider =  provider3;
        assert contactStore4 != null;
        contactProvider = contactStore4;
        assert provider5 != null;
        imageProvider = provider5;
    }

    private final Provider<Resources> resourcesProvider ;
    private final Provider<Mixpanel> mixpanelProvider;
    private final Provider<IConversation> conversationProvider ;
    private final Provider<EventStreamSource<Bitmap>> avatarProvider ;
    private final Provider<UserDirectory> userProvider;
    private final Provider<UserController> userControllerProvider;

    private final Provider<GroupLookup> groupProvider;
    private final Provider<LocalStorage> contactProvider;
    private final Provider<StringStreamMapper<Bitmap>> imageProvider;

    /**
     * The only way to build this injector, because the constructor is private; its arguments go
     * through unchanged.
     */
    public static MembersInjector<GroupPreviewViewModel> create(final Provider<Resources> resourcesProvider0, final Provider<Mixpanel> mixpanelProvider0,
                                                               final Provider<IConversation> conversationsProvider, final Provider<EventStreamSource<Bitmap>> avatarProvider0,
                                                               final Provider<UserDirectory> userDirectoryProvider0, final Provider<UserController> userControllerProvider0,
                                                               final Provider<GroupLookup> provider4, Provider<LocalStorage> contactStore5,
                                                               Provider<StringStreamMapper<Bitmap>> imageProvider6)
    {

        return new DisplayOnlyGroupProfileViewModel_MembersInjector(resourcesProvider0, mixpanelProvider0, conversationsProvider, avatarProvider0, userDirectoryProvider0,
                userControllerProvider0, provider4, contactStore5,
                imageProvider6);
    }
}
