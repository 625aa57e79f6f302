/*
 * Fills the injectable fields of a WubbleMessageViewModel from eighteen providers. create() builds
 * the injector from those providers. Each later injectMembers call then asks every provider again
 * and assigns the results straight into the target's fields, so the target must already exist and
 * those fields must be reachable from this package. Several providers feed more than one field:
 * the video chat and user directory providers are each read for two fields and the experiment
 * provider for three, while contentUploader is filled from the HttpClient provider.
 */
package lynx.stock.chat.vm.messaging;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.zenlafen.stock.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.fenterex.cache.KikVolleyImageLoader;
import kik.core.content.ContentManager;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.GroupStore;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.MetricsReporter;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.StreamSource;
import kik.core.interfaces.TimestampSource;
import kik.core.storage.OneTimeUseFlagStore;

import lynx.stock.chat.theming.ChatBubbleManager;
import lynx.stock.net.http.HttpClient;
import lynx.stock.videochat.VideoChatSession;

import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.storage.StorageManager;

public final class WubbleMessageViewModel_MembersInjector implements
    MembersInjector<WubbleMessageViewModel> {
  /**
   * Providers are stored rather than their values, so each injection gets whatever a provider
   * returns at that moment, whether a fresh object or a shared one, depending on its scope.
   */
  private final Provider<MetricsReporter> metricsReporterProvider;

  private final Provider<RosterStore> rosterStoreProvider;

  private final Provider<IConversation> conversationProvider;

  private final Provider<GroupStore> groupStoreProvider;

  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<ChatBubbleManager> chatBubbleManagerProvider;

  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<TimestampSource> timestampSourceProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<OneTimeUseFlagStore> oneTimeUseFlagStoreProvider;

  private final Provider<VideoChatSession> videoChatProvider;

  private final Provider<StreamSource<Bitmap>> bitmapLoaderProvider;

  private final Provider<KikVolleyImageLoader> imageCacheProvider;

  private final Provider<UserDirectory> userDomainProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<StorageManager> storageProvider;

  @Override
  public final void injectMembers(WubbleMessageViewModel instance) {
    // Checked before any provider is touched, so a null target fails at once with this message and
    // no provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignments run in this fixed order; if a provider throws, the fields above it are
    // already set and the ones below keep their previous values.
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
    instance.oneTimeUseFlagStore = oneTimeUseFlagStoreProvider.get();
    instance.videoChat = videoChatProvider.get();
    instance.bitmapLoader = bitmapLoaderProvider.get();
    instance.imageCache = imageCacheProvider.get();
    instance.userDirectory = userDomainProvider.get();
    // These five lines fill fields whose names and types match the @Inject fields of
    // BotAttributionMessageViewModel: contentUploader, experiments, videoChatSession and
    // userDomain.
    instance.contentUploader = httpClientProvider.get();
    // experimentManagerProvider also backs experimentManager and featureFlags. Each field gets its
    // own get() call, so whether all three share one ExperimentManager depends on that provider's scope.
    instance.experiments = experimentManagerProvider.get();
    // This is a second get() on videoChatProvider, so videoChat and videoChatSession hold the same
    // object only if that provider returns a shared one; the same applies to userDirectory and
    // userDomain on the next line.
    instance.videoChatSession = videoChatProvider.get();
    instance.userDomain = userDomainProvider.get();
    instance.featureFlags = experimentManagerProvider.get();
    instance.storage = storageProvider.get();
  }

  /**
   * Private, so create() is the only way in. Every provider has a distinct type argument, so
   * passing them in the wrong order fails to compile.
   */
  private WubbleMessageViewModel_MembersInjector(
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<RosterStore> rosterStoreProvider,
      Provider<IConversation> conversationProvider,
      Provider<GroupStore> groupStoreProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<ChatBubbleManager> chatBubbleManagerProvider,
      Provider<ContentManager> contentManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<TimestampSource> timestampSourceProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<OneTimeUseFlagStore> oneTimeUseFlagStoreProvider,
      Provider<VideoChatSession> videoChatProvider,
      Provider<StreamSource<Bitmap>> bitmapLoaderProvider,
      Provider<KikVolleyImageLoader> imageCacheProvider,
      Provider<UserDirectory> userDomainProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<StorageManager> storageProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // first fails as a NullPointerException at its get() call inside injectMembers.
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
    assert oneTimeUseFlagStoreProvider != null;
    this.oneTimeUseFlagStoreProvider = oneTimeUseFlagStoreProvider;
    assert videoChatProvider != null;
    this.videoChatProvider = videoChatProvider;
    assert bitmapLoaderProvider != null;
    this.bitmapLoaderProvider = bitmapLoaderProvider;
    assert imageCacheProvider != null;
    this.imageCacheProvider = imageCacheProvider;
    assert userDomainProvider != null;
    this.userDomainProvider = userDomainProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  /**
   * Returns a new injector on each call. An injector holds nothing but its providers, so one
   * instance can inject any number of targets.
   */
  public static MembersInjector<WubbleMessageViewModel> create(
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<RosterStore> rosterStoreProvider,
      Provider<IConversation> conversationProvider,
      Provider<GroupStore> groupStoreProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<ChatBubbleManager> chatBubbleManagerProvider,
      Provider<ContentManager> contentManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<TimestampSource> timestampSourceProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<OneTimeUseFlagStore> oneTimeUseFlagStoreProvider,
      Provider<VideoChatSession> videoChatProvider,
      Provider<StreamSource<Bitmap>> bitmapLoaderProvider,
      Provider<KikVolleyImageLoader> imageCacheProvider,
      Provider<UserDirectory> userDomainProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<StorageManager> storageProvider) {
    return new WubbleMessageViewModel_MembersInjector(
        metricsReporterProvider,
        rosterStoreProvider,
        conversationProvider,
        groupStoreProvider,
        localStorageProvider,
        chatBubbleManagerProvider,
        contentManagerProvider,
        resourcesProvider,
        timestampSourceProvider,
        mixpanelProvider,
        experimentManagerProvider,
        oneTimeUseFlagStoreProvider,
        videoChatProvider,
        bitmapLoaderProvider,
        imageCacheProvider,
        userDomainProvider,
        httpClientProvider,
        storageProvider);
  }
}
