/*
 * Fills the dependency fields of an already constructed FriendingMessageViewModel, following
 * Dagger's MembersInjector contract. create passes seventeen providers to the private constructor,
 * which stores them in final fields declared at the end of the class. injectMembers then calls
 * get() once on each provider and writes the result into the instance's field of the matching
 * name. Unlike in the content and GIF injectors, every provider here feeds exactly one field. The
 * first sixteen providers match the head of those injectors' lists, and a contact profile
 * repository provider comes last.
 */
package lynx.stock.chat.vm.messaging;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.GroupStore;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.MetricsReporter;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.StreamSource;
import kik.core.interfaces.TimestampSource;
import kik.core.storage.OneTimeUseFlagStore;
import com.fenterex.core.domain.users.UserDirectory;
import lynx.stock.chat.theming.ChatBubbleManager;
import lynx.stock.videochat.VideoChatSession;

/**
 * Keeps nothing but the providers, so one instance can fill many view models. The field writes
 * need the target's fields to be reachable from this package.
 */
public final class FriendingMessageViewModel_MembersInjector implements dagger.MembersInjector<FriendingMessageViewModel> {
    /**
     * The only way to construct the injector. Each parameter's Provider type differs and generics
     * are invariant, so two providers in swapped positions fail to compile rather than crossing
     * fields.
     */
    public static dagger.MembersInjector<FriendingMessageViewModel> create(
            Provider<MetricsReporter> metricsReporterProvider,
            Provider<RosterStore> rosterStoreProvider,
            Provider<IConversation> conversationProvider,
            Provider<GroupStore> groupStoreProvider,
            Provider<LocalStorage> localStorageProvider,
            Provider<ChatBubbleManager> chatBubbleManagerProvider,
            Provider<kik.core.content.ContentManager> contentManagerProvider,
            Provider<Resources> resourcesProvider,
            Provider<TimestampSource> timestampSourceProvider,
            Provider<Mixpanel> mixpanelProvider,
            Provider<ExperimentManager> experimentManagerProvider,
            Provider<OneTimeUseFlagStore> flagStoreProvider,
            Provider<VideoChatSession> videoChatSessionProvider,
            Provider<StreamSource<Bitmap>> bitmapSourceProvider,
            Provider<kik.core.messages.MessageStore> messageHelperProvider,
            Provider<UserDirectory> userDirectoryProvider,
            Provider<IContactProfileRepository> profileRepositoryProvider) {
        // Forwards the arguments in the constructor's order.
        return new FriendingMessageViewModel_MembersInjector(metricsReporterProvider, rosterStoreProvider, conversationProvider, groupStoreProvider, localStorageProvider, chatBubbleManagerProvider, contentManagerProvider, resourcesProvider, timestampSourceProvider, mixpanelProvider, experimentManagerProvider, flagStoreProvider, videoChatSessionProvider, bitmapSourceProvider, messageHelperProvider, userDirectoryProvider, profileRepositoryProvider);
    }

    @Override
    public void injectMembers(FriendingMessageViewModel instance) {
        // Rejected before any get() runs, so a null instance fetches no dependency.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are written in this order. A get() that throws leaves the fields above set and
        // those below untouched.
        instance.metricsReporter = this.metricsReporterProvider.get();
        instance.rosterStore = this.rosterStoreProvider.get();
        instance.conversation = this.conversationProvider.get();
        instance.groupStore = this.groupStoreProvider.get();
        // localStorage is the only field filled from the local storage provider here. The content
        // and GIF injectors also copy that provider's value into storage.
        instance.localStorage = this.localStorageProvider.get();
        instance.chatBubbleManager = this.chatBubbleManagerProvider.get();
        instance.contentManager = this.contentManagerProvider.get();
        instance.resources = this.resourcesProvider.get();
        instance.timestampSource = this.timestampSourceProvider.get();
        instance.mixpanel = this.mixpanelProvider.get();
        // experimentManager is the only field the experiment manager provider feeds in this
        // injector.
        instance.experimentManager = this.experimentManagerProvider.get();
        instance.flagStore = this.flagStoreProvider.get();
        instance.videoChatSession = this.videoChatSessionProvider.get();
        instance.bitmapSource = this.bitmapSourceProvider.get();
        instance.messageHelper = this.messageHelperProvider.get();
        instance.userDirectory = this.userDirectoryProvider.get();
        // The only field this injector fills that the content and GIF injectors do not. Its value
        // comes from the last constructor argument.
        instance.profileRepository = this.profileRepositoryProvider.get();
    }

    /**
     * Stores each provider without calling it, so no dependency is created until injectMembers
     * runs.
     */
    private FriendingMessageViewModel_MembersInjector(Provider<MetricsReporter> metricsReporterProvider, Provider<RosterStore> rosterStoreProvider, Provider<IConversation> conversationProvider, Provider<GroupStore> groupStoreProvider, Provider<LocalStorage> localStorageProvider, Provider<ChatBubbleManager> chatBubbleManagerProvider, Provider<kik.core.content.ContentManager> contentManagerProvider, Provider<Resources> resourcesProvider, Provider<TimestampSource> timestampSourceProvider, Provider<Mixpanel> mixpanelProvider, Provider<ExperimentManager> experimentManagerProvider, Provider<OneTimeUseFlagStore> flagStoreProvider, Provider<VideoChatSession> videoChatSessionProvider, Provider<StreamSource<Bitmap>> bitmapSourceProvider, Provider<kik.core.messages.MessageStore> messageHelperProvider, Provider<UserDirectory> userDirectoryProvider, Provider<IContactProfileRepository> profileRepositoryProvider) {
        // These asserts run only with assertions enabled. When they are off, a null provider is
        // kept and fails with a NullPointerException at the first injectMembers call that reaches
        // it.
        assert metricsReporterProvider != null;
        this.metricsReporterProvider = metricsReporterProvider;
        assert rosterStoreProvider != null;
        this.rosterStoreProvider = rosterStoreProvider;
        assert conversationProvider != null;
        this.conversationProvider = conversationProvider;
        assert groupStoreProvider != null;
        this.groupStoreProvider = groupStoreProvider;
        assert localStorageProvider != null;
        this.localStorageProvider = localStorageProvider;
        assert chatBubbleManagerProvider != null;
        this.chatBubbleManagerProvider = chatBubbleManagerProvider;
        assert contentManagerProvider != null;
        this.contentManagerProvider = contentManagerProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert timestampSourceProvider != null;
        this.timestampSourceProvider = timestampSourceProvider;
        assert mixpanelProvider != null;
        this.mixpanelProvider = mixpanelProvider;
        assert experimentManagerProvider != null;
        this.experimentManagerProvider = experimentManagerProvider;
        assert flagStoreProvider != null;
        this.flagStoreProvider = flagStoreProvider;
        assert videoChatSessionProvider != null;
        this.videoChatSessionProvider = videoChatSessionProvider;
        assert bitmapSourceProvider != null;
        this.bitmapSourceProvider = bitmapSourceProvider;
        assert messageHelperProvider != null;
        this.messageHelperProvider = messageHelperProvider;
        assert userDirectoryProvider != null;
        this.userDirectoryProvider = userDirectoryProvider;
        assert profileRepositoryProvider != null;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    /**
     * Assigned once by the constructor above and read on every injectMembers call. Their place
     * after the methods makes no difference to Java.
     */
    private final Provider<MetricsReporter> metricsReporterProvider;
    private final Provider<RosterStore> rosterStoreProvider;
    private final Provider<IConversation> conversationProvider;
    private final Provider<GroupStore> groupStoreProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<ChatBubbleManager> chatBubbleManagerProvider;
    private final Provider<kik.core.content.ContentManager> contentManagerProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<TimestampSource> timestampSourceProvider;
    private final Provider<Mixpanel> mixpanelProvider;
    private final Provider<ExperimentManager> experimentManagerProvider;
    private final Provider<OneTimeUseFlagStore> flagStoreProvider;
    private final Provider<VideoChatSession> videoChatSessionProvider;
    private final Provider<StreamSource<Bitmap>> bitmapSourceProvider;
    private final Provider<kik.core.messages.MessageStore> messageHelperProvider;
    private final Provider<UserDirectory> userDirectoryProvider;
    private final Provider<IContactProfileRepository> profileRepositoryProvider;
}
