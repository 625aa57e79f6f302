package lynx.stock.chat.fragment;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.GroupStore;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.KeyValueStore;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.UserStore;
import kik.core.storage.OneTimeUseFlagStore;
import com.fenterex.core.domain.users.UserDirectory;
import lynx.stock.util.GifWidgetResourceProvider;
import lynx.stock.videochat.VideoChatSession;

public final class MissedConversationsFragment_MembersInjector
        implements MembersInjector<MissedConversationsFragment> {
    private final Provider<LocalStorage> storageProvider;
    private final Provider<ICommunication> commProvider;
    private final Provider<IConversation> convoManagerProvider;
    private final Provider<RosterStore> profileProvider;
    private final Provider<UserStore> userProfileProvider;
    private final Provider<GroupStore> groupManagerProvider;
    private final Provider<KeyValueStore> imageManagerProvider;
    private final Provider<Mixpanel> mixpanelProvider;
    private final Provider<com.fenterex.storage.ClientStorage> clientStorageProvider;
    private final Provider<ExperimentManager> abManagerProvider;
    private final Provider<VideoChatSession> videoChatManagerProvider;
    private final Provider<com.fenterex.performance.metrics.PerformanceTracker> overlordProvider;
    private final Provider<UserDirectory> userRepositoryProvider;
    private final Provider<KikVolleyImageLoader> contactImageLoaderProvider;
    private final Provider<GifWidgetResourceProvider> preferencesProvider;
    private final Provider<OneTimeUseFlagStore> tooltipControllerProvider;

    /**
     * Instances come only from create. Each provider must be non-null, and the asserts check this
     * only when assertions are enabled.
     */
    private MissedConversationsFragment_MembersInjector(
            Provider<LocalStorage> provider,
            Provider<ICommunication> provider2,
            Provider<IConversation> provider3,
            Provider<RosterStore> provider4,
            Provider<UserStore> provider5,
            Provider<GroupStore> provider6,
            Provider<KeyValueStore> provider7,
            Provider<Mixpanel> provider8,
            Provider<com.fenterex.storage.ClientStorage> provider9,
            Provider<ExperimentManager> provider10,
            Provider<VideoChatSession> provider11,
            Provider<com.fenterex.performance.metrics.PerformanceTracker> provider12,
            Provider<UserDirectory> provider13,
            Provider<KikVolleyImageLoader> provider14,
            Provider<GifWidgetResourceProvider> provider15,
            Provider<OneTimeUseFlagStore> provider16) {
        assert provider != null;
        this.storageProvider = provider;
        assert provider2 != null;
        this.commProvider = provider2;
        assert provider3 != null;
        this.convoManagerProvider = provider3;
        assert provider4 != null;
        this.profileProvider = provider4;
        assert provider5 != null;
        this.userProfileProvider = provider5;
        assert provider6 != null;
        this.groupManagerProvider = provider6;
        assert provider7 != null;
        this.imageManagerProvider = provider7;
        assert provider8 != null;
        this.mixpanelProvider = provider8;
        assert provider9 != null;
        this.clientStorageProvider = provider9;
        assert provider10 != null;
        this.abManagerProvider = provider10;
        assert provider11 != null;
        this.videoChatManagerProvider = provider11;
        assert provider12 != null;
        this.overlordProvider = provider12;
        assert provider13 != null;
        this.userRepositoryProvider = provider13;
        assert provider14 != null;
        this.contactImageLoaderProvider = provider14;
        assert provider15 != null;
        this.preferencesProvider = provider15;
        assert provider16 != null;
        this.tooltipControllerProvider = provider16;
    }

    @Override
    public final void injectMembers(MissedConversationsFragment missedConversationsFragment) {
        // A null target fails with a NullPointerException before any field is touched.
        if (missedConversationsFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            ((KikScopedDialogFragment) missedConversationsFragment)._storage =
                    this.storageProvider.get();
            missedConversationsFragment._comm = this.commProvider.get();
            missedConversationsFragment._convoManager = this.convoManagerProvider
                    .get();
            missedConversationsFragment._profile = this.profileProvider.get();
            missedConversationsFragment._userProfile = this.userProfileProvider.get();
            missedConversationsFragment._storage = this.storageProvider.get();
            missedConversationsFragment._groupManager = this.groupManagerProvider
                    .get();
            missedConversationsFragment._imageManager = this.imageManagerProvider
                    .get();
            missedConversationsFragment._mixpanel = this.mixpanelProvider.get();
            missedConversationsFragment._clientStorage = this
                    .clientStorageProvider.get();
            missedConversationsFragment._abManager = this.abManagerProvider
                    .get();
            missedConversationsFragment._videoChatManager = this
                    .videoChatManagerProvider.get();
            missedConversationsFragment._overlord =
                    this.overlordProvider
                            .get();
            missedConversationsFragment._userRepository = this.userRepositoryProvider
                    .get();
            // abTestManager and _abManager both come from abManagerProvider, with one get() call
            // each.
            missedConversationsFragment.abTestManager = this.abManagerProvider
                    .get();
            missedConversationsFragment.contactImageLoader =
                    this
                            .contactImageLoaderProvider.get();
            missedConversationsFragment.preferenceManager =
                    this
                            .preferencesProvider.get();
            missedConversationsFragment.tooltipController =
                    this
                            .tooltipControllerProvider.get();
        }
    }

    /**
     * Providers are passed by position, so the argument order must match the constructor's
     * parameter order: storage first, tooltip flag store last.
     */
    public static MembersInjector<MissedConversationsFragment> create(
            Provider<LocalStorage> provider,
            Provider<ICommunication> provider2,
            Provider<IConversation> provider3,
            Provider<RosterStore> provider4,
            Provider<UserStore> provider5,
            Provider<GroupStore> provider6,
            Provider<KeyValueStore> provider7,
            Provider<Mixpanel> provider8,
            Provider<com.fenterex.storage.ClientStorage> provider9,
            Provider<ExperimentManager> provider10,
            Provider<VideoChatSession> provider11,
            Provider<com.fenterex.performance.metrics.PerformanceTracker> provider12,
            Provider<UserDirectory> provider13,
            Provider<KikVolleyImageLoader> provider14,
            Provider<GifWidgetResourceProvider> provider15,
            Provider<OneTimeUseFlagStore> provider16) {
        return new MissedConversationsFragment_MembersInjector(provider, provider2, provider3,
                provider4, provider5, provider6, provider7, provider8, provider9, provider10,
                provider11, provider12, provider13, provider14, provider15, provider16);
    }
}
