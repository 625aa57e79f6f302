/*
 * Copies dependencies from seventeen javax.inject providers into nineteen fields of a
 * PlainTextMessageViewModel that was created elsewhere. create wraps the private constructor,
 * which keeps a reference to each provider. injectMembers later asks every provider for a value
 * and writes the results into the target in a fixed sequence. The first sixteen writes follow the
 * same pattern as the sticker and video injectors in this package, and the last three add
 * analytics, utils and storage. No state is kept beyond the provider references, so one injector
 * can fill any number of view models, as long as create has built it first.
 */
package lynx.stock.chat.vm.messaging;

import android.content.res.Resources;
import android.graphics.Bitmap;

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
import kik.core.storage.OneTimeUseFlagStore;

import lynx.stock.chat.theming.ChatBubbleManager;
import lynx.stock.videochat.VideoChatSession;

import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.util.TextHelper;

/**
 * Fills the fields of a PlainTextMessageViewModel that already exists. mixpanelProvider and
 * localStorageProvider each feed two fields through separate get() calls.
 */
public final class TextMessageViewModel_MembersInjector implements dagger.MembersInjector<PlainTextMessageViewModel> {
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

  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<RosterStore> rosterStoreProvider;

  /**
   * Typed to StreamSource<Bitmap>; its result is stored in streamSource.
   */
  private final Provider<StreamSource<Bitmap>> streamSourceProvider;

  private final Provider<MessageStore> messageStoreProvider;

  private final Provider<UserDirectory> userDirectoryProvider;

  /**
   * Supplies the TextHelper that injectMembers stores in the utils field. It is the only provider
   * here that the sticker and video injectors do not also take.
   */
  private final Provider<TextHelper> textHelperProvider;

  /**
   * Parameter order differs from the field declarations. With seventeen distinct Provider types,
   * the compiler catches an argument placed wrongly.
   */
  private TextMessageViewModel_MembersInjector(Provider<MetricsReporter> metricsReporterProvider, Provider<RosterStore> rosterStoreProvider, Provider<IConversation> conversationProvider, Provider<GroupStore> groupStoreProvider, Provider<LocalStorage> localStorageProvider, Provider<ChatBubbleManager> chatBubbleManagerProvider, Provider<ContentStore> contentProvider, Provider<Resources> resourcesProvider, Provider<TimestampSource> timestampSourceProvider, Provider<Mixpanel> mixpanelProvider, Provider<ExperimentManager> experimentManagerProvider, Provider<OneTimeUseFlagStore> oneTimeUseFlagStoreProvider, Provider<VideoChatSession> videoChatSessionProvider, Provider<StreamSource<Bitmap>> streamSourceProvider, Provider<MessageStore> messageStoreProvider, Provider<UserDirectory> userDirectoryProvider, Provider<TextHelper> textHelperProvider) {
      // Asserts run only with assertions enabled. Without them a null provider is kept and fails
      // at its first get() in injectMembers.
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
      assert textHelperProvider != null;
    this.textHelperProvider = textHelperProvider;
  }

  /**
   * Only way to get this injector, since the constructor is private. It forwards the providers
   * unchanged.
   */
  public static dagger.MembersInjector<PlainTextMessageViewModel> create(Provider<MetricsReporter> metricsReporterProvider, Provider<RosterStore> rosterStoreProvider, Provider<IConversation> conversationProvider, Provider<GroupStore> groupStoreProvider, Provider<LocalStorage> localStorageProvider, Provider<ChatBubbleManager> chatBubbleManagerProvider, Provider<ContentStore> contentProvider, Provider<Resources> resourcesProvider, Provider<TimestampSource> timestampSourceProvider, Provider<Mixpanel> mixpanelProvider, Provider<ExperimentManager> experimentManagerProvider, Provider<OneTimeUseFlagStore> oneTimeUseFlagStoreProvider, Provider<VideoChatSession> videoChatSessionProvider, Provider<StreamSource<Bitmap>> streamSourceProvider, Provider<MessageStore> messageStoreProvider, Provider<UserDirectory> userDirectoryProvider, Provider<TextHelper> textHelperProvider) {
        return new TextMessageViewModel_MembersInjector(metricsReporterProvider, rosterStoreProvider, conversationProvider, groupStoreProvider, localStorageProvider, chatBubbleManagerProvider, contentProvider, resourcesProvider, timestampSourceProvider, mixpanelProvider, experimentManagerProvider, oneTimeUseFlagStoreProvider, videoChatSessionProvider, streamSourceProvider, messageStoreProvider, userDirectoryProvider, textHelperProvider);
  }

  @Override
  public void injectMembers(PlainTextMessageViewModel instance) {
    // Fails fast on a null target before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The sixteen writes from here through userDirectory match, in order, the opening writes of
    // the sticker and video injectors.
    instance.metricsReporter = metricsReporterProvider.get();
    instance.rosterStore = rosterStoreProvider.get();
    instance.conversation = conversationProvider.get();
    instance.groupStore = groupStoreProvider.get();
    instance.localStorage = localStorageProvider.get();
    instance.chatBubbleManager = chatBubbleManagerProvider.get();
    instance.contentStore = contentProvider.get();
    instance.resources = resourcesProvider.get();
    instance.timestampSource = timestampSourceProvider.get();
    // mixpanel takes the first Mixpanel value; analytics below takes a later one.
    instance.mixpanel = mixpanelProvider.get();
    instance.experiments = experimentManagerProvider.get();
    instance.oneTimeUseFlagStore = oneTimeUseFlagStoreProvider.get();
    instance.videoChatSession = videoChatSessionProvider.get();
    instance.streamSource = streamSourceProvider.get();
    instance.messageStore = messageStoreProvider.get();
    instance.userDirectory = userDirectoryProvider.get();
    // analytics matches mixpanel above only when the provider returns a shared instance.
    instance.analytics = mixpanelProvider.get();
    // utils is where the TextHelper goes.
    instance.utils = textHelperProvider.get();
    // Last write of the method. If any earlier get() throws, storage keeps its previous value.
    instance.storage = localStorageProvider.get();
  }
}
