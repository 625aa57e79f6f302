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

/**
 * Injects every profile dependency into a UserProfileViewModel, in a fixed order with resources
 * first.
 */
public final class BotProfileViewModel_MembersInjector implements MembersInjector {

    @Override public final void injectMembers(final Object o) {
        // A wrong type throws ClassCastException, while null passes the cast and is rejected
        // below.
        final UserProfileViewModel instance = (UserProfileViewModel) o;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AbstractResourceViewModel_MembersInjector.injectResources(instance,  resourcesProvider);
        // Each get() call runs the provider again, so whether paired fields share one object
        // depends on the provider's scope.
        instance.mixpanel = mixpanelProvider.get();
        instance.conversations = conversationProvider.get();
        instance.imageProvider = avatarProvider.get();
        instance.userDirectory = userProvider.get();
        instance.userController = userControllerProvider.get();
        // userProvider feeds userDirectory, userManager and userManager2, which means three get()
        // calls on each injection.
        instance.userManager = userProvider.get();
        // conversationProvider feeds both conversations and conversation2.
        instance.conversation2 = conversationProvider.get();
        // mixpanelProvider feeds both mixpanel and analytics.
        instance.analytics = mixpanelProvider.get();
        instance.videoChatManager = videoChatProvider.get();
        // avatarProvider feeds both imageProvider and avatarProvider.
        instance.avatarProvider = avatarProvider.get();
        // blockProvider holds the ExperimentManager provider.
        instance.experiments = blockProvider.get();
        // reportProvider holds the RosterStore provider.
        instance.blockService = reportProvider.get();
        instance.sponsoredUsersManager = sponsoredUsersProvider.get();
        instance.scanManager = scanProvider.get();
        instance.contactStore = contactProvider.get();
        // botProvider holds the MemberLookup provider.
        instance.membershipRepository = botProvider.get();
        // extraProvider holds the CutesyTextProvider provider.
        instance.chatManager = extraProvider.get();
        instance.userManager2 = userProvider.get();
    }

     /**
      * Parameter order must match the call in create. Every Provider type differs, so swapping two
      * arguments fails to compile.
      */
     private BotProfileViewModel_MembersInjector( final Provider<Resources> resancoursesProvider0, final Provider<Mixpanel> mixpanelProvider0, final Provider<IConversation> conversations3,
                                                          final Provider<EventStreamSource<Bitmap>> avatarProvider0, final Provider<UserDirectory> userDirectory,
                                                          final Provider<UserController> userControllerProvider0, Provider<VideoChatSession> videoChatSession4,
                                                  final Provider<ExperimentManager> provider0, Provider<RosterStore> blockService1, Provider<SponsoredUsersManager> provider3,
                                                          Provider<ScanManager> provider5, Provider<LocalStorage> contactStore6, Provider<MemberLookup> membershipRepo7,
                                                          Provider<CutesyTextProvider> cutesyTextProvider8)
    {
        // Each assert runs only when assertions are enabled; without them a null provider is
        // stored and fails later at get().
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
        assert videoChatSession4 != null;
        videoChatProvider =  videoChatSession4;
        assert provider0 != null;
        blockProvider = provider0;
        assert blockService1 != null;
        reportProvider = blockService1;
        assert provider3 != null;
        sponsoredUsersProvider = provider3;
        assert provider5 != null;
        scanProvider = provider5;
        assert contactStore6 != null;
        contactProvider = contactStore6;
        assert membershipRepo7 != null;
        botProvider = membershipRepo7;
        assert cutesyTextProvider8 != null;
        this.extraProvider = cutesyTextProvider8;
    }

    private final Provider<Resources> resourcesProvider ;
    private final Provider<Mixpanel> mixpanelProvider;
    private final Provider<IConversation> conversationProvider ;
    private final Provider<EventStreamSource<Bitmap>> avatarProvider ;
    private final Provider<UserDirectory> userProvider;
    private final Provider<UserController> userControllerProvider;

    private final Provider<VideoChatSession> videoChatProvider;
    private final Provider<ExperimentManager> blockProvider;
    private final Provider<RosterStore> reportProvider;
    private final Provider<SponsoredUsersManager> sponsoredUsersProvider;
    private final Provider<ScanManager> scanProvider;
    private final Provider<LocalStorage> contactProvider;
    private final Provider<MemberLookup> botProvider;

    private final Provider<CutesyTextProvider> extraProvider;

    /**
     * The only way to build this injector, because the constructor is private; its arguments go
     * through unchanged.
     */
    public static MembersInjector<UserProfileViewModel> create(final Provider<Resources> resourcesProvider0, final Provider<Mixpanel> mixpanelProvider0,
                                                               final Provider<IConversation> conversationsProvider, final Provider<EventStreamSource<Bitmap>> avatarProvider0,
                                                               final Provider<UserDirectory> userDirectoryProvider0, final Provider<UserController> userControllerProvider0,

                                                               final Provider<VideoChatSession> videoChatSession5,
                                                               final Provider<ExperimentManager> provider6, Provider<RosterStore> rosterStoreprovider7,
                                                               Provider<SponsoredUsersManager> sponsoredUsersProvider8, Provider<ScanManager> scanProvider9,
                                                               Provider<LocalStorage> contactRepositoryProvider10, Provider<MemberLookup> botRepositoryProvider11,
                                                               Provider<CutesyTextProvider> cutesyTextProvider12)
    {

        return new BotProfileViewModel_MembersInjector(resourcesProvider0, mixpanelProvider0, conversationsProvider, avatarProvider0, userDirectoryProvider0,
                userControllerProvider0, videoChatSession5, provider6,
                rosterStoreprovider7, sponsoredUsersProvider8, scanProvider9, contactRepositoryProvider10, botRepositoryProvider11, cutesyTextProvider12);
    }
}
