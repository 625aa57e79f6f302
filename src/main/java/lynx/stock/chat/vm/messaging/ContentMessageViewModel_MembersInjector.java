/*
 * Fills the dependency fields of a ContentMessageViewModel that has already been constructed,
 * following Dagger's MembersInjector contract. create hands one javax.inject.Provider per
 * dependency to the private constructor, which keeps them in final fields for the injector's
 * lifetime. Each injectMembers call then asks the providers for values with get() and writes them
 * straight into fields of the given instance, so one injector can fill any number of view models.
 * Several providers feed more than one field: the experiment manager provider fills three fields,
 * and the local storage, video chat session and user directory providers fill two each.
 */
package lynx.stock.chat.vm.messaging;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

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
import kik.core.net.ConnectionConfig;
import lynx.stock.chat.theming.ChatBubbleManager;
import lynx.stock.net.http.HttpClient;
import lynx.stock.videochat.VideoChatSession;
import lynx.stock.voice.VoiceMessageCache;

/**
 * Keeps no state besides its providers, so it can be shared. It writes the view model's fields
 * directly, so those fields must be reachable from this package.
 */
public final class ContentMessageViewModel_MembersInjector implements dagger.MembersInjector<ContentMessageViewModel> {
    /**
     * One provider per dependency, set once in the constructor. A provider is not called until
     * injectMembers runs, so building the injector creates none of the dependencies.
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
    private final Provider<HttpClient> httpClientProvider;
    private final Provider<com.fenterex.storage.StorageManager> storeProvider;
    private final Provider<ConnectionConfig> connectionConfigProvider;
    private final Provider<kik.core.util.CoreUtil> utilsProvider;
    private final Provider<VoiceMessageCache> voiceMessageCacheProvider;
    private final Provider<KikVolleyImageLoader> imageLoaderProvider;

    /**
     * The only way to build this injector, since the constructor is private. Each parameter has
     * its own Provider type and Java generics are invariant, so passing two providers in swapped
     * positions fails to compile instead of filling the wrong field.
     */
    public static dagger.MembersInjector<ContentMessageViewModel> create(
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
            Provider<HttpClient> httpClientProvider,
            Provider<com.fenterex.storage.StorageManager> storeProvider,
            Provider<ConnectionConfig> connectionConfigProvider,
            Provider<kik.core.util.CoreUtil> utilsProvider,
            Provider<VoiceMessageCache> voiceMessageCacheProvider,
            Provider<KikVolleyImageLoader> imageLoaderProvider) {
        // Arguments go on in the same order the constructor declares them.
        return new ContentMessageViewModel_MembersInjector(metricsReporterProvider, rosterStoreProvider, conversationProvider, groupStoreProvider, localStorageProvider, chatBubbleManagerProvider, contentManagerProvider, resourcesProvider, timestampSourceProvider, mixpanelProvider, experimentManagerProvider, flagStoreProvider, videoChatSessionProvider, bitmapSourceProvider, messageHelperProvider, userDirectoryProvider, httpClientProvider, storeProvider, connectionConfigProvider, utilsProvider, voiceMessageCacheProvider, imageLoaderProvider);
    }

    @Override
    public void injectMembers(ContentMessageViewModel instance) {
        // Checked before any provider is called, so a null instance fails at once and no
        // dependency is fetched for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are filled top to bottom. If a get() throws partway, the fields above already
        // hold their new values and those below keep what they had.
        instance.metricsReporter = this.metricsReporterProvider.get();
        instance.rosterStore = this.rosterStoreProvider.get();
        instance.conversation = this.conversationProvider.get();
        instance.groupStore = this.groupStoreProvider.get();
        instance.localStorage = this.localStorageProvider.get();
        instance.chatBubbleManager = this.chatBubbleManagerProvider.get();
        instance.contentManager = this.contentManagerProvider.get();
        instance.resources = this.resourcesProvider.get();
        instance.timestampSource = this.timestampSourceProvider.get();
        instance.mixpanel = this.mixpanelProvider.get();
        instance.experimentManager = this.experimentManagerProvider.get();
        instance.flagStore = this.flagStoreProvider.get();
        instance.videoChatSession = this.videoChatSessionProvider.get();
        instance.bitmapSource = this.bitmapSourceProvider.get();
        instance.messageHelper = this.messageHelperProvider.get();
        instance.userDirectory = this.userDirectoryProvider.get();
        // From httpClient to imageLoader the fields go beyond those the friending injector fills,
        // and they match the GIF injector's list one for one.
        instance.httpClient = this.httpClientProvider.get();
        // A second get() on the experiment manager provider: experiments is the same object as
        // experimentManager only if that provider hands back the same instance on each call.
        instance.experiments = this.experimentManagerProvider.get();
        // videoChat and users likewise take their own get() from the providers already used for
        // videoChatSession and userDirectory.
        instance.videoChat = this.videoChatSessionProvider.get();
        instance.users = this.userDirectoryProvider.get();
        // storage is read from the local storage provider, the same one behind localStorage. The
        // same rule holds: the two fields share one object or hold two, depending on the provider.
        instance.storage = this.localStorageProvider.get();
        instance.appStore = this.storeProvider.get();
        instance.connectionConfig = this.connectionConfigProvider.get();
        instance.utils = this.utilsProvider.get();
        // The third field fed by the experiment manager provider. Changing that provider's binding
        // changes experimentManager, experiments and featureFlags together.
        instance.featureFlags = this.experimentManagerProvider.get();
        instance.voiceMessageCache = this.voiceMessageCacheProvider.get();
        instance.imageLoader = this.imageLoaderProvider.get();
    }

    /**
     * Stores the providers without calling them. The asserts run only when the JVM has assertions
     * enabled. Otherwise a null provider is stored, and the failure shows up as a
     * NullPointerException at the first injectMembers call that reaches it.
     */
    private ContentMessageViewModel_MembersInjector(Provider<MetricsReporter> metricsReporterProvider, Provider<RosterStore> rosterStoreProvider, Provider<IConversation> conversationProvider, Provider<GroupStore> groupStoreProvider, Provider<LocalStorage> localStorageProvider, Provider<ChatBubbleManager> chatBubbleManagerProvider, Provider<kik.core.content.ContentManager> contentManagerProvider, Provider<Resources> resourcesProvider, Provider<TimestampSource> timestampSourceProvider, Provider<Mixpanel> mixpanelProvider, Provider<ExperimentManager> experimentManagerProvider, Provider<OneTimeUseFlagStore> flagStoreProvider, Provider<VideoChatSession> videoChatSessionProvider, Provider<StreamSource<Bitmap>> bitmapSourceProvider, Provider<kik.core.messages.MessageStore> messageHelperProvider, Provider<UserDirectory> userDirectoryProvider, Provider<HttpClient> httpClientProvider, Provider<com.fenterex.storage.StorageManager> storeProvider, Provider<ConnectionConfig> connectionConfigProvider, Provider<kik.core.util.CoreUtil> utilsProvider, Provider<VoiceMessageCache> voiceMessageCacheProvider, Provider<KikVolleyImageLoader> imageLoaderProvider) {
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
        assert httpClientProvider != null;
        this.httpClientProvider = httpClientProvider;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
        assert connectionConfigProvider != null;
        this.connectionConfigProvider = connectionConfigProvider;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
        assert voiceMessageCacheProvider != null;
        this.voiceMessageCacheProvider = voiceMessageCacheProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
    }
}
