/*
 * Fills the injectable fields of an already constructed KikApplication from eighteen providers.
 * create wraps the providers in an injector, and injectMembers copies one value from each provider
 * into the matching field, in declaration order. Sixteen fields get the provider's value at
 * injection time. featureConfigListener and xiphiasService instead get Lazy wrappers that put off
 * the provider call. The injector holds no per-application state, so one injector can fill several
 * applications.
 */
package lynx.stock.chat;

import dagger.MembersInjector;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.core.cache.FeatureConfigListener;
import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.metrics.dispatch.MetricsPipeline;
import com.zenlafen.stock.Mixpanel;
import com.zenlafen.stock.sticker.StickerStore;

import javax.inject.Provider;

import kik.core.content.ContentManager;
import kik.core.interfaces.ExperimentManager;
import kik.core.manager.InlineBotRepository;
import kik.core.manager.DeepLinkManager;
import kik.core.manager.TrophyManager;
import kik.core.storage.StickerStoreVisitStore;
import kik.core.xiphias.XiphiasService;

import lynx.stock.chat.theming.ChatBubbleManager;
import lynx.stock.util.SponsoredUsersManager;
import lynx.stock.videochat.VideoChatSession;

/**
 * Field injection is used because KikApplication is instantiated by the Android framework rather
 * than by the object graph.
 */
public final class KikApplication_MembersInjector implements MembersInjector<KikApplication>
{
  /**
   * Each provider feeds the KikApplication field with the same stem, with three exceptions:
   * contentProvider feeds contentManager, contactProvider feeds suggestedChatsManager, and
   * xiphiasProvider feeds xiphiasService.
   */
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<StickerStore> stickerStoreProvider;
  private final Provider<ChatBubbleManager> chatBubbleManagerProvider;
  private final Provider<SponsoredUsersManager> sponsoredUsersManagerProvider;
  private final Provider<KikVolleyImageLoader> imageLoaderProvider;
  private final Provider<ContentManager> contentProvider;
  private final Provider<ExperimentManager> experimentManagerProvider;
  private final Provider<InlineBotRepository> inlineBotRepositoryProvider;
  private final Provider<VideoChatSession> videoChatSessionProvider;
  private final Provider<StickerStoreVisitStore> stickerStoreVisitStoreProvider;
  private final Provider<DeepLinkManager> deepLinkManagerProvider;
  private final Provider<SuggestedChatsManager> contactProvider;
  private final Provider<TrophyManager> trophyManagerProvider;
  private final Provider<AppForegroundSource> appForegroundSourceProvider;
  private final Provider<MetricsPipeline> metricsPipelineProvider;
  private final Provider<UserDirectory> userDirectoryProvider;
  /**
   * These last two are kept as providers and not resolved, because injectMembers wraps them in
   * Lazy instead of calling get.
   */
  private final Provider<FeatureConfigListener> featureConfigListenerProvider;
  private final Provider<XiphiasService> xiphiasProvider;

  @Override
  public final void injectMembers(KikApplication instance)
  {
    // The null check runs before any provider is touched, so a null instance causes no provider
    // calls.
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider's get throws, fields assigned above it stay set and those below stay unset,
    // leaving the application partly injected. Whether a call returns a shared or a new object
    // depends on that provider's own scoping.
    instance.mixpanel = this.mixpanelProvider.get();
    instance.stickerStore = this.stickerStoreProvider.get();
    instance.chatBubbleManager = this.chatBubbleManagerProvider.get();
    instance.sponsoredUsersManager = this.sponsoredUsersManagerProvider.get();
    instance.imageLoader = this.imageLoaderProvider.get();
    instance.contentManager = this.contentProvider.get();
    instance.experimentManager = this.experimentManagerProvider.get();
    instance.inlineBotRepository = this.inlineBotRepositoryProvider.get();
    instance.videoChatSession = this.videoChatSessionProvider.get();
    instance.stickerStoreVisitStore = this.stickerStoreVisitStoreProvider.get();
    instance.deepLinkManager = this.deepLinkManagerProvider.get();
    instance.suggestedChatsManager = this.contactProvider.get();
    instance.trophyManager = this.trophyManagerProvider.get();
    instance.appForegroundSource = this.appForegroundSourceProvider.get();
    instance.metricsPipeline = this.metricsPipelineProvider.get();
    instance.userDirectory = this.userDirectoryProvider.get();
    // Unlike the fields above, these two are set from DoubleCheck.lazy given the provider itself, not
    // from a direct get() on it.
    instance.featureConfigListener = dagger.internal.DoubleCheck.lazy(this.featureConfigListenerProvider);
    // Neither Lazy asks its provider for anything here. On the first get(), DoubleCheck.lazy calls
    // the provider once, and it returns that same object on every later get().
    instance.xiphiasService = dagger.internal.DoubleCheck.lazy(this.xiphiasProvider);
  }

  /**
   * Private, so create is the only way in. Each parameter is stored in the field of the same name,
   * and the parameter order must match create's call.
   */
  private KikApplication_MembersInjector(Provider<Mixpanel> mixpanelProvider, Provider<StickerStore> stickerStoreProvider, Provider<ChatBubbleManager> chatBubbleManagerProvider, Provider<SponsoredUsersManager> sponsoredUsersManagerProvider, Provider<KikVolleyImageLoader> imageLoaderProvider, Provider<ContentManager> contentProvider, Provider<ExperimentManager> experimentManagerProvider, Provider<InlineBotRepository> inlineBotRepositoryProvider, Provider<VideoChatSession> videoChatSessionProvider, Provider<StickerStoreVisitStore> stickerStoreVisitStoreProvider, Provider<DeepLinkManager> deepLinkManagerProvider, Provider<SuggestedChatsManager> contactProvider, Provider<TrophyManager> trophyManagerProvider, Provider<AppForegroundSource> appForegroundSourceProvider, Provider<MetricsPipeline> metricsPipelineProvider, Provider<UserDirectory> userDirectoryProvider, Provider<FeatureConfigListener> featureConfigListenerProvider, Provider<XiphiasService> xiphiasProvider)
  {
    // These asserts only act when assertions are enabled; otherwise a null provider is stored and
    // fails with a NullPointerException during injectMembers.
    assert (mixpanelProvider != null);
    this.mixpanelProvider = mixpanelProvider;
    assert (stickerStoreProvider != null);
    this.stickerStoreProvider = stickerStoreProvider;
    assert (chatBubbleManagerProvider != null);
    this.chatBubbleManagerProvider = chatBubbleManagerProvider;
    assert (sponsoredUsersManagerProvider != null);
    this.sponsoredUsersManagerProvider = sponsoredUsersManagerProvider;
    assert (imageLoaderProvider != null);
    this.imageLoaderProvider = imageLoaderProvider;
    assert (contentProvider != null);
    this.contentProvider = contentProvider;
    assert (experimentManagerProvider != null);
    this.experimentManagerProvider = experimentManagerProvider;
    assert (inlineBotRepositoryProvider != null);
    this.inlineBotRepositoryProvider = inlineBotRepositoryProvider;
    assert (videoChatSessionProvider != null);
    this.videoChatSessionProvider = videoChatSessionProvider;
    assert (stickerStoreVisitStoreProvider != null);
    this.stickerStoreVisitStoreProvider = stickerStoreVisitStoreProvider;
    assert (deepLinkManagerProvider != null);
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    assert (contactProvider != null);
    this.contactProvider = contactProvider;
    assert (trophyManagerProvider != null);
    this.trophyManagerProvider = trophyManagerProvider;
    assert (appForegroundSourceProvider != null);
    this.appForegroundSourceProvider = appForegroundSourceProvider;
    assert (metricsPipelineProvider != null);
    this.metricsPipelineProvider = metricsPipelineProvider;
    assert (userDirectoryProvider != null);
    this.userDirectoryProvider = userDirectoryProvider;
    assert (featureConfigListenerProvider != null);
    this.featureConfigListenerProvider = featureConfigListenerProvider;
    assert (xiphiasProvider != null);
    this.xiphiasProvider = xiphiasProvider;
  }

  /**
   * All eighteen parameters are distinct Provider types, so passing them in the wrong order fails
   * to compile rather than crossing fields.
   */
  public static MembersInjector<KikApplication> create(Provider<Mixpanel> mixpanelProvider, Provider<StickerStore> stickerStoreProvider, Provider<ChatBubbleManager> chatBubbleManagerProvider, Provider<SponsoredUsersManager> sponsoredUsersManagerProvider, Provider<KikVolleyImageLoader> imageLoaderProvider, Provider<ContentManager> contentProvider, Provider<ExperimentManager> experimentManagerProvider, Provider<InlineBotRepository> inlineBotRepositoryProvider, Provider<VideoChatSession> videoChatSessionProvider, Provider<StickerStoreVisitStore> stickerStoreVisitStoreProvider, Provider<DeepLinkManager> deepLinkManagerProvider, Provider<SuggestedChatsManager> contactProvider, Provider<TrophyManager> trophyManagerProvider, Provider<AppForegroundSource> appForegroundSourceProvider, Provider<MetricsPipeline> metricsPipelineProvider, Provider<UserDirectory> userDirectoryProvider, Provider<FeatureConfigListener> featureConfigListenerProvider, Provider<XiphiasService> xiphiasProvider)
  {
    // Returns a new injector on every call; nothing is cached across create calls.
    return new KikApplication_MembersInjector(mixpanelProvider, stickerStoreProvider, chatBubbleManagerProvider, sponsoredUsersManagerProvider, imageLoaderProvider, contentProvider, experimentManagerProvider, inlineBotRepositoryProvider, videoChatSessionProvider, stickerStoreVisitStoreProvider, deepLinkManagerProvider, contactProvider, trophyManagerProvider, appForegroundSourceProvider, metricsPipelineProvider, userDirectoryProvider, featureConfigListenerProvider, xiphiasProvider);
  }
}
