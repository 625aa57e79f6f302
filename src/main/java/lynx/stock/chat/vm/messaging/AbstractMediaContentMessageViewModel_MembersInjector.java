/*
 * Dagger members injector for VideoMessageViewModel, built from twenty-two providers through a
 * public constructor that stores them without null checks. injectMembers first sets the sixteen
 * fields also covered by AbstractMessageViewModel_MembersInjector, in the same order. It then sets
 * the HTTP client and three fields from reused providers, followed by the storage, network,
 * utility, voice cache and image loader fields. Several providers are read more than once per
 * call: abManagerProvider three times, and settingsProvider, usersProvider and videoChatProvider
 * twice each.
 */
package lynx.stock.chat.vm.messaging;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import dagger.MembersInjector;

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
import kik.core.net.ConnectionConfig;

import com.fenterex.core.domain.users.UserDirectory;

import lynx.stock.chat.theming.ChatBubbleManager;
import lynx.stock.net.http.HttpClient;
import lynx.stock.videochat.VideoChatSession;
import lynx.stock.voice.VoiceMessageCache;

/**
 * Despite the class name, the type argument is VideoMessageViewModel, so only that type can be
 * injected here.
 */
public final class AbstractMediaContentMessageViewModel_MembersInjector implements MembersInjector<VideoMessageViewModel> {
    private Provider<HttpClient> httpProvider;
    private Provider<ExperimentManager> abManagerProvider;
    private Provider<VideoChatSession> videoChatProvider;
    private Provider<RosterStore> rosterProvider;
    private Provider<IConversation> conversationProvider;
    private Provider<kik.core.messages.MessageStore> messagesProvider;
    private Provider<KikVolleyImageLoader> imageLoaderProvider;
    private Provider<kik.core.util.CoreUtil> utilProvider;
    private Provider<MetricsReporter> metricsProvider;
    private Provider<GroupStore> groupsProvider;
    private Provider<UserDirectory> usersProvider;
    private Provider<LocalStorage> settingsProvider;
    private Provider<kik.core.content.ContentManager> contentProvider;
    private Provider<Mixpanel> mixpanelProvider;
    private Provider<Resources> resourcesProvider;
    private Provider<TimestampSource> timestampsProvider;
    private Provider<ChatBubbleManager> chatBubbleManagerProvider;
    private Provider<OneTimeUseFlagStore> oneTimeFlagsProvider;
    private Provider<com.fenterex.storage.StorageManager> storeProvider;
    private Provider<ConnectionConfig> netProvider;
    private Provider<VoiceMessageCache> voiceProvider;
    private Provider<StreamSource<Bitmap>> bitmapProvider;

    /**
     * The argument order differs from the order of reads in injectMembers. A null argument is
     * stored and only fails as a NullPointerException at the matching get() call.
     */
    public AbstractMediaContentMessageViewModel_MembersInjector(Provider<HttpClient> httpProvider, Provider<ExperimentManager> abManagerProvider, Provider<VideoChatSession> videoChatProvider, Provider<RosterStore> rosterProvider, Provider<IConversation> conversationProvider, Provider<kik.core.messages.MessageStore> messagesProvider, Provider<KikVolleyImageLoader> imageLoaderProvider, Provider<kik.core.util.CoreUtil> utilProvider, Provider<MetricsReporter> metricsProvider, Provider<GroupStore> groupsProvider, Provider<UserDirectory> usersProvider, Provider<LocalStorage> settingsProvider, Provider<kik.core.content.ContentManager> contentProvider, Provider<Mixpanel> mixpanelProvider, Provider<Resources> resourcesProvider, Provider<TimestampSource> timestampsProvider, Provider<ChatBubbleManager> chatBubbleManagerProvider, Provider<OneTimeUseFlagStore> oneTimeFlagsProvider, Provider<com.fenterex.storage.StorageManager> storeProvider, Provider<ConnectionConfig> netProvider, Provider<VoiceMessageCache> voiceProvider, Provider<StreamSource<Bitmap>> bitmapProvider) {
        this.httpProvider = httpProvider;
        this.abManagerProvider = abManagerProvider;
        this.videoChatProvider = videoChatProvider;
        this.rosterProvider = rosterProvider;
        this.conversationProvider = conversationProvider;
        this.messagesProvider = messagesProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.utilProvider = utilProvider;
        this.metricsProvider = metricsProvider;
        this.groupsProvider = groupsProvider;
        this.usersProvider = usersProvider;
        this.settingsProvider = settingsProvider;
        this.contentProvider = contentProvider;
        this.mixpanelProvider = mixpanelProvider;
        this.resourcesProvider = resourcesProvider;
        this.timestampsProvider = timestampsProvider;
        this.chatBubbleManagerProvider = chatBubbleManagerProvider;
        this.oneTimeFlagsProvider = oneTimeFlagsProvider;
        this.storeProvider = storeProvider;
        this.netProvider = netProvider;
        this.voiceProvider = voiceProvider;
        this.bitmapProvider = bitmapProvider;
    }
    
    @Override
    public void injectMembers(final VideoMessageViewModel videoMessageViewModel) {
        // This is thrown before any provider is touched.
        if (videoMessageViewModel == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // These are the same sixteen assignments, in the same order, as in
        // AbstractMessageViewModel_MembersInjector.
        videoMessageViewModel.metrics = this.metricsProvider.get();
        videoMessageViewModel.roster = this.rosterProvider.get();
        videoMessageViewModel.conversation = this.conversationProvider.get();
        videoMessageViewModel.groups = this.groupsProvider.get();
        videoMessageViewModel.settings = this.settingsProvider.get();
        videoMessageViewModel.chatBubbleManager = this.chatBubbleManagerProvider.get();
        videoMessageViewModel.content = this.contentProvider.get();
        videoMessageViewModel.resources = this.resourcesProvider.get();
        videoMessageViewModel.timestamps = this.timestampsProvider.get();
        videoMessageViewModel.mixpanel = this.mixpanelProvider.get();
        videoMessageViewModel.abManager = this.abManagerProvider.get();
        videoMessageViewModel.oneTimeFlags = this.oneTimeFlagsProvider.get();
        videoMessageViewModel.videoChat = this.videoChatProvider.get();
        videoMessageViewModel.bitmaps = this.bitmapProvider.get();
        videoMessageViewModel.messages = this.messagesProvider.get();
        videoMessageViewModel.users = this.usersProvider.get();
        // The HTTP client is stored here as httpClient, while the bot attribution injector stores
        // the same kind of provider's value as contentUploader.
        videoMessageViewModel.httpClient = this.httpProvider.get();
        // experiments, videoChatSession and userDirectory repeat providers already read a few
        // lines above, so each of those providers' get() runs again.
        videoMessageViewModel.experiments = this.abManagerProvider.get();
        videoMessageViewModel.videoChatSession = this.videoChatProvider.get();
        videoMessageViewModel.userDirectory = this.usersProvider.get();
        // localStorage reads settingsProvider a second time, and experimentManager reads
        // abManagerProvider a third time. Each get() is a separate call, so whether these fields
        // share an instance depends on the provider's scope.
        videoMessageViewModel.localStorage = this.settingsProvider.get();
        // appStore takes the storage manager, connectionConfig the network configuration and utils
        // the core utility object, each from its own provider that is read only here.
        videoMessageViewModel.appStore = this.storeProvider.get();
        videoMessageViewModel.connectionConfig = this.netProvider.get();
        videoMessageViewModel.utils = this.utilProvider.get();
        videoMessageViewModel.experimentManager = this.abManagerProvider.get();
        videoMessageViewModel.voiceMessageCache = this.voiceProvider.get();
        // imageLoader is set last, but no assignment depends on another, since each reads only its
        // own provider.
        videoMessageViewModel.imageLoader = this.imageLoaderProvider.get();
    }
}
