/*
 * Dagger members injector that fills a ProfileInfoViewModel from fourteen stored providers.
 * injectMembers first passes the resources provider to the shared injectResources helper and sets
 * the same five base fields that AbstractProfileViewModel_MembersInjector sets. It then assigns
 * the profile-specific fields, several of which reuse a provider already called above, so each
 * field gets its own get() call. Instances come only from create, which forwards its arguments to
 * the private constructor in the same order.
 */
package lynx.stock.chat.vm.profile;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.core.domain.groups.MemberLookup;
import com.fenterex.core.domain.users.UserController;
import com.fenterex.core.domain.users.UserDirectory;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;

import kik.core.interfaces.EventStreamSource;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;

import lynx.stock.chat.vm.AbstractResourceViewModel_MembersInjector;
import lynx.stock.scan.ScanManager;
import lynx.stock.util.SponsoredUsersManager;
import lynx.stock.videochat.VideoChatSession;

public final class ContactProfileViewModel_MembersInjector implements MembersInjector {

    @Override public final void injectMembers(final Object o) {
        // Cast to ProfileInfoViewModel; null passes the cast and is rejected by the check below,
        // and any other type throws ClassCastException here.
        final ProfileInfoViewModel instance = (ProfileInfoViewModel) o;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Resources are injected before any field assignment below.
        AbstractResourceViewModel_MembersInjector.injectResources(instance,  resourcesProvider);
        instance.mixpanel = mixpanelProvider.get();
        instance.conversations = conversationProvider.get();
        instance.imageProvider = avatarProvider.get();
        instance.userDirectory = userProvider.get();
        instance.userController = userControllerProvider.get();
        // userProvider also filled userDirectory above, so its get() runs twice per injection;
        // unlike the user-profile injector, there is no third, directory-style field.
        instance.userManager = userProvider.get();
        // conversationProvider feeds both conversations and draftStore.
        instance.draftStore = conversationProvider.get();
        // analytics reuses mixpanelProvider, which already filled mixpanel.
        instance.analytics = mixpanelProvider.get();
        instance.videoChatManager = videoChatProvider.get();
        // avatarProvider already filled imageProvider; this second get() fills the avatarProvider
        // field.
        instance.avatarProvider = avatarProvider.get();
        // From here on, each provider fills exactly one field.
        instance.experiments = experimentsProvider.get();
        instance.roster = rosterProvider.get();
        instance.sponsoredUsersManager = sponsoredUsersProvider.get();
        instance.scanManager = scanProvider.get();
        instance.localStorage = storageProvider.get();
        instance.memberLookup = memberLookupProvider.get();
        instance.textProvider = cutesyTextProvider.get();
    }

     /**
      * The private constructor takes the fourteen providers in the order create passes them; their
      * types all differ, so the compiler rejects swapped arguments.
      */
     private ContactProfileViewModel_MembersInjector( final Provider<Resources> resourcesProvider, final Provider<Mixpanel> mixpanelProvider, final Provider<IConversation> conversationProvider,
                                                          final Provider<EventStreamSource<Bitmap>> avatarProvider, final Provider<UserDirectory> userProvider,
                                                          final Provider<UserController> userControllerProvider, Provider<VideoChatSession> videoChatProvider,
                                                  final Provider<ExperimentManager> experimentsProvider, Provider<RosterStore> rosterProvider, Provider<SponsoredUsersManager> sponsoredUsersProvider,
                                                          Provider<ScanManager> scanProvider, Provider<LocalStorage> storageProvider, Provider<MemberLookup> memberLookupProvider,
                                                          Provider<CutesyTextProvider> cutesyTextProvider)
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
        assert videoChatProvider != null;
        this.videoChatProvider =  videoChatProvider;
        assert experimentsProvider != null;
        this.experimentsProvider = experimentsProvider;
        assert rosterProvider != null;
        this.rosterProvider = rosterProvider;
        assert sponsoredUsersProvider != null;
        this.sponsoredUsersProvider = sponsoredUsersProvider;
        assert scanProvider != null;
        this.scanProvider = scanProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
        assert memberLookupProvider != null;
        this.memberLookupProvider = memberLookupProvider;
        assert cutesyTextProvider != null;
        this.cutesyTextProvider = cutesyTextProvider;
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
     * Providers for the fields specific to the ProfileInfoViewModel target.
     */
    private final Provider<VideoChatSession> videoChatProvider;
    private final Provider<ExperimentManager> experimentsProvider;
    private final Provider<RosterStore> rosterProvider;
    private final Provider<SponsoredUsersManager> sponsoredUsersProvider;
    private final Provider<ScanManager> scanProvider;
    private final Provider<LocalStorage> storageProvider;
    private final Provider<MemberLookup> memberLookupProvider;

    private final Provider<CutesyTextProvider> cutesyTextProvider;

    /**
     * Public entry point that returns the injector typed as MembersInjector<ProfileInfoViewModel>,
     * although the class itself implements the raw MembersInjector.
     */
    public static MembersInjector<ProfileInfoViewModel> create(final Provider<Resources> resourcesProvider, final Provider<Mixpanel> mixpanelProvider,
                                                               final Provider<IConversation> conversationProvider, final Provider<EventStreamSource<Bitmap>> avatarProvider,
                                                               final Provider<UserDirectory> userProvider, final Provider<UserController> userControllerProvider,

                                                               final Provider<VideoChatSession> videoChatProvider,
                                                               final Provider<ExperimentManager> experimentsProvider, Provider<RosterStore> rosterProvider,
                                                               Provider<SponsoredUsersManager> sponsoredUsersProvider, Provider<ScanManager> scanProvider,
                                                               Provider<LocalStorage> storageProvider, Provider<MemberLookup> memberLookupProvider,
                                                               Provider<CutesyTextProvider> cutesyTextProvider)
    {

        // Arguments are forwarded positionally in the constructor's parameter order.
        return new ContactProfileViewModel_MembersInjector(resourcesProvider, mixpanelProvider, conversationProvider, avatarProvider, userProvider,
                userControllerProvider, videoChatProvider, experimentsProvider,
                rosterProvider, sponsoredUsersProvider, scanProvider, storageProvider, memberLookupProvider, cutesyTextProvider);
    }
}
