/*
 * Fills twenty-eight fields of an existing StickerMessageViewModel from twenty-two javax.inject
 * providers. The providers pass through the static create factory into a private constructor,
 * which stores each one once. injectMembers then asks each provider for a value and writes the
 * results into the target in a fixed order. Five providers feed more than one field, each through
 * its own get() call. Those fields hold the same object only when the provider behind them returns
 * a shared instance. The injector keeps no state between calls beyond the provider references and
 * never constructs the view model.
 */
package lynx.stock.chat.vm.messaging;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import kik.core.content.ContentStore;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.GroupStore;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.MetricsReporter;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.StreamSource;
import kik.core.interfaces.TimestampSource;
import kik.core.messages.MessageStore;
import kik.core.net.ConnectionConfig;
import kik.core.storage.OneTimeUseFlagStore;
import kik.core.util.CoreUtil;

import lynx.stock.chat.theming.ChatBubbleManager;
import lynx.stock.net.http.HttpClient;
import lynx.stock.videochat.VideoChatSession;
import lynx.stock.voice.VoiceMessageCache;

import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.storage.DiskStorage;

public final class StickerMessageViewModel_MembersInjector implements dagger.MembersInjector<StickerMessageViewModel> {
  /**
   * Each provider field is final, set once in the constructor and read only by injectMembers.
   */
  private final Provider<MetricsReporter> metricsReporterProvider;

  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<GroupStore> groupStoreProvider;

  private final Provider<VideoChatSession> videoChatSessionProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ChatBubbleManager> chatBubbleManagerProvider;

  private final Provider<ContentStore> contentProvider;

  private final Provider<TimestampSource> timestampSourceProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<IConversation> conversationProvider;

  private final Provider<OneTimeUseFlagStore> oneTimeUseFlagStoreProvider;

  /**
   * Read three times per injection, for experiments, experimentManager and experimentConfig.
   */
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<RosterStore> rosterStoreProvider;

  /**
   * Typed to StreamSource<Bitmap>; the value it returns is stored in the streamSource field.
   */
  private final Provider<StreamSource<Bitmap>> streamSourceProvider;

  private final Provider<MessageStore> messageStoreProvider;

  private final Provider<UserDirectory> userDirectoryProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<DiskStorage> diskStorageProvider;

  /**
   * Read twice per injection, once for imageLoader and once for loader.
   */
  private final Provider<KikVolleyImageLoader> imageLoaderProvider;

  private final Provider<ConnectionConfig> connectionConfigProvider;

  private final Provider<CoreUtil> utilProvider;

  private final Provider<VoiceMessageCache> voiceMessageCacheProvider;

  /**
   * Takes the providers in a different order from the field declarations. All twenty-two parameter
   * types differ, so a misplaced argument is a compile error.
   */
  private StickerMessageViewModel_MembersInjector(Provider<MetricsReporter> metricsReporterProvider, Provider<RosterStore> rosterStoreProvider, Provider<IConversation> conversationProvider, Provider<GroupStore> groupStoreProvider, Provider<LocalStorage> localStorageProvider, Provider<ChatBubbleManager> chatBubbleManagerProvider, Provider<ContentStore> contentProvider, Provider<Resources> resourcesProvider, Provider<TimestampSource> timestampSourceProvider, Provider<Mixpanel> mixpanelProvider, Provider<ExperimentManager> experimentManagerProvider, Provider<OneTimeUseFlagStore> oneTimeUseFlagStoreProvider, Provider<VideoChatSession> videoChatSessionProvider, Provider<StreamSource<Bitmap>> streamSourceProvider, Provider<MessageStore> messageStoreProvider, Provider<UserDirectory> userDirectoryProvider, Provider<HttpClient> httpClientProvider, Provider<DiskStorage> diskStorageProvider, Provider<ConnectionConfig> connectionConfigProvider, Provider<CoreUtil> utilProvider, Provider<VoiceMessageCache> voiceMessageCacheProvider, Provider<KikVolleyImageLoader> imageLoaderProvider) {
      // These asserts act only when the runtime enables assertions. Otherwise a null provider is
      // accepted and fails later at its get() call in injectMembers.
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
      assert contentProvider != null;
    this.contentProvider = contentProvider;
      assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
      assert timestampSourceProvider != null;
    this.timestampSourceProvider = timestampSourceProvider;
      assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
      assert experimentManagerProvider != null;
    this.experimentManagerProvider = experimentManagerProvider;
      assert oneTimeUseFlagStoreProvider != null;
    this.oneTimeUseFlagStoreProvider = oneTimeUseFlagStoreProvider;
      assert videoChatSessionProvider != null;
    this.videoChatSessionProvider = videoChatSessionProvider;
      assert streamSourceProvider != null;
    this.streamSourceProvider = streamSourceProvider;
      assert messageStoreProvider != null;
    this.messageStoreProvider = messageStoreProvider;
      assert userDirectoryProvider != null;
    this.userDirectoryProvider = userDirectoryProvider;
      assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
      assert diskStorageProvider != null;
    this.diskStorageProvider = diskStorageProvider;
      assert connectionConfigProvider != null;
    this.connectionConfigProvider = connectionConfigProvider;
      assert utilProvider != null;
    this.utilProvider = utilProvider;
      assert voiceMessageCacheProvider != null;
    this.voiceMessageCacheProvider = voiceMessageCacheProvider;
      assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Static factory and only way to build the injector, since the constructor is private. It
   * forwards the twenty-two providers unchanged in constructor order.
   */
  public static dagger.MembersInjector<StickerMessageViewModel> create(Provider<MetricsReporter> metricsReporterProvider, Provider<RosterStore> rosterStoreProvider, Provider<IConversation> conversationProvider, Provider<GroupStore> groupStoreProvider, Provider<LocalStorage> localStorageProvider, Provider<ChatBubbleManager> chatBubbleManagerProvider, Provider<ContentStore> contentProvider, Provider<Resources> resourcesProvider, Provider<TimestampSource> timestampSourceProvider, Provider<Mixpanel> mixpanelProvider, Provider<ExperimentManager> experimentManagerProvider, Provider<OneTimeUseFlagStore> oneTimeUseFlagStoreProvider, Provider<VideoChatSession> videoChatSessionProvider, Provider<StreamSource<Bitmap>> streamSourceProvider, Provider<MessageStore> messageStoreProvider, Provider<UserDirectory> userDirectoryProvider, Provider<HttpClient> httpClientProvider, Provider<DiskStorage> diskStorageProvider, Provider<ConnectionConfig> connectionConfigProvider, Provider<CoreUtil> utilProvider, Provider<VoiceMessageCache> voiceMessageCacheProvider, Provider<KikVolleyImageLoader> imageLoaderProvider) {
        return new StickerMessageViewModel_MembersInjector(metricsReporterProvider, rosterStoreProvider, conversationProvider, groupStoreProvider, localStorageProvider, chatBubbleManagerProvider, contentProvider, resourcesProvider, timestampSourceProvider, mixpanelProvider, experimentManagerProvider, oneTimeUseFlagStoreProvider, videoChatSessionProvider, streamSourceProvider, messageStoreProvider, userDirectoryProvider, httpClientProvider, diskStorageProvider, connectionConfigProvider, utilProvider, voiceMessageCacheProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(StickerMessageViewModel instance) {
    // Rejects a null target before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes happen in this fixed order. A get() that throws leaves every later field at its
    // previous value, including the repeat copies near the end.
    instance.metricsReporter = metricsReporterProvider.get();
    instance.rosterStore = rosterStoreProvider.get();
    instance.conversation = conversationProvider.get();
    instance.groupStore = groupStoreProvider.get();
    instance.localStorage = localStorageProvider.get();
    instance.chatBubbleManager = chatBubbleManagerProvider.get();
    instance.contentStore = contentProvider.get();
    instance.resources = resourcesProvider.get();
    instance.timestampSource = timestampSourceProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    // experiments is the first of three fields fed by experimentManagerProvider; experimentManager
    // and experimentConfig below each make their own get() call.
    instance.experiments = experimentManagerProvider.get();
    instance.oneTimeUseFlagStore = oneTimeUseFlagStoreProvider.get();
    // videoChatSession and videoSession further down come from two separate get() calls on the
    // same provider.
    instance.videoChatSession = videoChatSessionProvider.get();
    instance.streamSource = streamSourceProvider.get();
    instance.messageStore = messageStoreProvider.get();
    // userDirectory and directory further down likewise come from two get() calls on
    // userDirectoryProvider.
    instance.userDirectory = userDirectoryProvider.get();
    instance.httpClient = httpClientProvider.get();
    // Second ExperimentManager lookup. It is the same object as experiments only if the provider
    // returns a shared instance.
    instance.experimentManager = experimentManagerProvider.get();
    instance.videoSession = videoChatSessionProvider.get();
    instance.directory = userDirectoryProvider.get();
    // storage repeats the LocalStorage lookup already used for localStorage above.
    instance.storage = localStorageProvider.get();
    instance.diskStorage = diskStorageProvider.get();
    instance.connectionConfig = connectionConfigProvider.get();
    instance.util = utilProvider.get();
    // Third and last ExperimentManager lookup in this method.
    instance.experimentConfig = experimentManagerProvider.get();
    instance.voiceMessageCache = voiceMessageCacheProvider.get();
    // imageLoader and loader are the last two writes, and both come from imageLoaderProvider
    // through back-to-back get() calls.
    instance.imageLoader = imageLoaderProvider.get();
    instance.loader = imageLoaderProvider.get();
  }
}
