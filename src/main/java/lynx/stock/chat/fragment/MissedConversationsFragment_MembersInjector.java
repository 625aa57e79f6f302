/*
 * Dagger members injector for the missed conversations fragment. It keeps one provider for each
 * injected dependency and is built only through the static create factory. injectMembers fills the
 * base-class fields and then the fragment's own fields by calling get() on each provider in turn.
 * The storage provider is read twice, and the experiment provider feeds two different fields.
 */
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
    /**
     * Each provider backs one or more fragment fields; abManagerProvider backs both _abManager and
     * abTestManager.
     */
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
     * The constructor is private; create is the only way to build an injector.
     */
    private MissedConversationsFragment_MembersInjector(
            Provider<LocalStorage> storageProvider,
            Provider<ICommunication> commProvider,
            Provider<IConversation> convoManagerProvider,
            Provider<RosterStore> profileProvider,
            Provider<UserStore> userProfileProvider,
            Provider<GroupStore> groupManagerProvider,
            Provider<KeyValueStore> imageManagerProvider,
            Provider<Mixpanel> mixpanelProvider,
            Provider<com.fenterex.storage.ClientStorage> clientStorageProvider,
            Provider<ExperimentManager> abManagerProvider,
            Provider<VideoChatSession> videoChatManagerProvider,
            Provider<com.fenterex.performance.metrics.PerformanceTracker> overlordProvider,
            Provider<UserDirectory> userRepositoryProvider,
            Provider<KikVolleyImageLoader> contactImageLoaderProvider,
            Provider<GifWidgetResourceProvider> preferencesProvider,
            Provider<OneTimeUseFlagStore> tooltipControllerProvider) {
        // These null checks run only when Java assertions are enabled. Otherwise a null provider
        // is stored, and injectMembers throws a NullPointerException when it calls get() on it.
        assert storageProvider != null;
        this.storageProvider = storageProvider;
        assert commProvider != null;
        this.commProvider = commProvider;
        assert convoManagerProvider != null;
        this.convoManagerProvider = convoManagerProvider;
        assert profileProvider != null;
        this.profileProvider = profileProvider;
        assert userProfileProvider != null;
        this.userProfileProvider = userProfileProvider;
        assert groupManagerProvider != null;
        this.groupManagerProvider = groupManagerProvider;
        assert imageManagerProvider != null;
        this.imageManagerProvider = imageManagerProvider;
        assert mixpanelProvider != null;
        this.mixpanelProvider = mixpanelProvider;
        assert clientStorageProvider != null;
        this.clientStorageProvider = clientStorageProvider;
        assert abManagerProvider != null;
        this.abManagerProvider = abManagerProvider;
        assert videoChatManagerProvider != null;
        this.videoChatManagerProvider = videoChatManagerProvider;
        assert overlordProvider != null;
        this.overlordProvider = overlordProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert contactImageLoaderProvider != null;
        this.contactImageLoaderProvider = contactImageLoaderProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert tooltipControllerProvider != null;
        this.tooltipControllerProvider = tooltipControllerProvider;
    }

    @Override
    public final void injectMembers(MissedConversationsFragment missedConversationsFragment) {
        // A null target fails at once with an explicit message, before any provider is asked for a
        // value.
        if (missedConversationsFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            ((KikScopedDialogFragment) missedConversationsFragment)._storage =
                    this.storageProvider.get();
            missedConversationsFragment._comm = this.commProvider.get();
            // _convoManager is the source of the blocked and archived chat lists read by the
            // fragment and by ClearConversationsTask.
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
            // _overlord receives the chat-load metrics that the fragment tracks on item clicks.
            missedConversationsFragment._overlord =
                    this.overlordProvider
                            .get();
            missedConversationsFragment._userRepository = this.userRepositoryProvider
                    .get();
            // Same provider as _abManager, so both fields hold whatever that provider returns on
            // each call.
            missedConversationsFragment.abTestManager = this.abManagerProvider
                    .get();
            missedConversationsFragment.contactImageLoader =
                    this
                            .contactImageLoaderProvider.get();
            missedConversationsFragment.preferenceManager =
                    this
                            .preferencesProvider.get();
            // The fragment's own four fields are filled last; the fragment reads them from
            // onCreateView on.
            missedConversationsFragment.tooltipController =
                    this
                            .tooltipControllerProvider.get();
        }
    }

    /**
     * Static factory; it passes the providers through in the constructor's parameter order, so the
     * argument order has to match that list exactly.
     */
    public static MembersInjector<MissedConversationsFragment> create(
            Provider<LocalStorage> storageProvider,
            Provider<ICommunication> commProvider,
            Provider<IConversation> convoManagerProvider,
            Provider<RosterStore> profileProvider,
            Provider<UserStore> userProfileProvider,
            Provider<GroupStore> groupManagerProvider,
            Provider<KeyValueStore> imageManagerProvider,
            Provider<Mixpanel> mixpanelProvider,
            Provider<com.fenterex.storage.ClientStorage> clientStorageProvider,
            Provider<ExperimentManager> abManagerProvider,
            Provider<VideoChatSession> videoChatManagerProvider,
            Provider<com.fenterex.performance.metrics.PerformanceTracker> overlordProvider,
            Provider<UserDirectory> userRepositoryProvider,
            Provider<KikVolleyImageLoader> contactImageLoaderProvider,
            Provider<GifWidgetResourceProvider> preferencesProvider,
            Provider<OneTimeUseFlagStore> tooltipControllerProvider) {
        return new MissedConversationsFragment_MembersInjector(storageProvider, commProvider,
                convoManagerProvider, profileProvider, userProfileProvider, groupManagerProvider,
                imageManagerProvider, mixpanelProvider, clientStorageProvider, abManagerProvider,
                videoChatManagerProvider, overlordProvider, userRepositoryProvider,
                contactImageLoaderProvider, preferencesProvider, tooltipControllerProvider);
    }
}
