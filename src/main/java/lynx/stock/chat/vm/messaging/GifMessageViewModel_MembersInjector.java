/*
 * Fills the dependency fields of an already constructed GifMessageViewModel, following Dagger's
 * MembersInjector contract. create passes twenty-three providers to the private constructor, which
 * keeps them in final fields. injectMembers calls get() on them and writes the results into the
 * instance. The providers and fields are those of the content injector plus a GIF loader provider,
 * whose value lands in gifService. As in the content injector, some providers feed several fields,
 * so one injectMembers call asks the experiment manager provider for a value three times.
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
import lynx.stock.gifs.GifLoader;
import lynx.stock.net.http.HttpClient;
import lynx.stock.videochat.VideoChatSession;
import lynx.stock.voice.VoiceMessageCache;

/**
 * Shares nothing between calls but its providers, so one instance can fill any number of GIF view
 * models.
 */
public final class GifMessageViewModel_MembersInjector implements dagger.MembersInjector<GifMessageViewModel> {
    /**
     * One provider per dependency, fixed by the constructor. None is called until injectMembers
     * runs.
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
     * Supplies gifService, and is the only provider the content injector lacks.
     */
    private final Provider<GifLoader> gifLoaderProvider;

    /**
     * The sole way to build the injector, given the private constructor. The Provider types all
     * differ and generics are invariant, so passing two providers in each other's slots is a
     * compile error, not a wrong field.
     */
    public static dagger.MembersInjector<GifMessageViewModel> create(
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
            Provider<KikVolleyImageLoader> imageLoaderProvider,
            Provider<GifLoader> gifLoaderProvider) {
        // Passes the arguments in the constructor's order, with the GIF loader last.
        return new GifMessageViewModel_MembersInjector(
                metricsReporterProvider, rosterStoreProvider, conversationProvider,
                groupStoreProvider, localStorageProvider, chatBubbleManagerProvider,
                contentManagerProvider, resourcesProvider, timestampSourceProvider,
                mixpanelProvider, experimentManagerProvider, flagStoreProvider,
                videoChatSessionProvider, bitmapSourceProvider, messageHelperProvider,
                userDirectoryProvider, httpClientProvider, storeProvider,
                connectionConfigProvider, utilsProvider, voiceMessageCacheProvider,
                imageLoaderProvider, gifLoaderProvider);
    }

    @Override
    public void injectMembers(GifMessageViewModel instance) {
        // Rejected before any provider runs, so no dependency is fetched for a null instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are written in this order. If a get() throws midway, the earlier fields keep
        // their new values and the later ones are left as they were.
        instance.metricsReporter = metricsReporterProvider.get();
        instance.rosterStore = rosterStoreProvider.get();
        instance.conversation = conversationProvider.get();
        instance.groupStore = groupStoreProvider.get();
        instance.localStorage = localStorageProvider.get();
        instance.chatBubbleManager = chatBubbleManagerProvider.get();
        instance.contentManager = contentManagerProvider.get();
        instance.resources = resourcesProvider.get();
        instance.timestampSource = timestampSourceProvider.get();
        instance.mixpanel = mixpanelProvider.get();
        instance.experimentManager = experimentManagerProvider.get();
        instance.flagStore = flagStoreProvider.get();
        instance.videoChatSession = videoChatSessionProvider.get();
        instance.bitmapSource = bitmapSourceProvider.get();
        instance.messageHelper = messageHelperProvider.get();
        instance.userDirectory = userDirectoryProvider.get();
        // The fields from httpClient to imageLoader match those of the content injector one for
        // one.
        instance.httpClient = httpClientProvider.get();
        // experiments takes its own get() from the experiment manager provider. It is the same
        // object as experimentManager only if that provider returns one instance on every call.
        instance.experiments = experimentManagerProvider.get();
        // videoChat and, two lines below, users are also second reads, from the video chat session
        // and user directory providers.
        instance.videoChat = videoChatSessionProvider.get();
        instance.users = userDirectoryProvider.get();
        // storage comes from the local storage provider that also fills localStorage, under the
        // same rule.
        instance.storage = localStorageProvider.get();
        instance.appStore = storeProvider.get();
        instance.connectionConfig = connectionConfigProvider.get();
        instance.utils = utilsProvider.get();
        // featureFlags is the third field from the experiment manager provider, so a change to
        // that binding reaches all three.
        instance.featureFlags = experimentManagerProvider.get();
        instance.voiceMessageCache = voiceMessageCacheProvider.get();
        instance.imageLoader = imageLoaderProvider.get();
        instance.mixpanel = mixpanelProvider.get();
        // gifService takes its value from the GIF loader provider, the last constructor argument.
        instance.gifService = gifLoaderProvider.get();
    }

    /**
     * Stores each provider and calls none. The asserts below run only with JVM assertions enabled.
     * With them off, a null provider is stored and surfaces as a NullPointerException at the first
     * injectMembers call that reaches it.
     */
    private GifMessageViewModel_MembersInjector(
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
            Provider<KikVolleyImageLoader> imageLoaderProvider,
            Provider<GifLoader> gifLoaderProvider) {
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
        // The GIF loader provider is checked and stored last, matching its position in create.
        assert gifLoaderProvider != null;
        this.gifLoaderProvider = gifLoaderProvider;
    }
}
