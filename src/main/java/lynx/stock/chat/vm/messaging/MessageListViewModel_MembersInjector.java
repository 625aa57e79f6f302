/*
 * Copies thirteen dependencies from javax.inject providers into the fields of a
 * MessageListViewModelImpl built elsewhere. The private constructor, reached only through the
 * static create method, stores the providers. injectMembers later reads each provider and writes
 * the result into the target in a fixed order. The injector holds no state besides those provider
 * references, so one instance can fill any number of view models. The only order of calls it needs
 * is create before injectMembers.
 */
package lynx.stock.chat.vm.messaging;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import kik.core.content.ContentStore;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.UserStore;
import kik.core.messages.MessageStore;
import kik.core.storage.OneTimeUseFlagStore;

import lynx.stock.chat.JoinGifTrayHelper;
import lynx.stock.chat.theming.ChatBubbleManager;
import lynx.stock.util.GifWidgetResourceProvider;

/**
 * Fills the injectable fields of a MessageListViewModelImpl that already exists and never constructs
 * one. Every injection calls get() again on each provider, so whether objects are shared across
 * view models depends on the providers' bindings.
 */
public final class MessageListViewModel_MembersInjector implements dagger.MembersInjector<MessageListViewModelImpl> {
  /**
   * Like each provider field here, it is final, set once by the constructor and read only in
   * injectMembers. Which view model field it feeds is decided there, not by its name.
   */
  private final Provider<IConversation> conversationProvider;

  private final Provider<GifWidgetResourceProvider> schedulerProvider;

  private final Provider<RosterStore> conversationListProvider;

  private final Provider<LocalStorage> contactProvider;

  private final Provider<UserStore> groupProvider;

  private final Provider<MessageStore> messageStoreProvider;

  private final Provider<ContentStore> contentProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<JoinGifTrayHelper> gifTrayHelperProvider;

  private final Provider<ChatBubbleManager> chatBubbleManagerProvider;

  private final Provider<OneTimeUseFlagStore> oneTimeUseFlagStoreProvider;

  private final Provider<ExperimentManager> botProvider;

  /**
   * Parameters come in a different order from the field declarations. Each has its own Provider
   * type, so passing them in another order fails to compile rather than mixing up values.
   */
  private MessageListViewModel_MembersInjector(Provider<IConversation> conversationProvider, Provider<RosterStore> conversationListProvider, Provider<ChatBubbleManager> chatBubbleManagerProvider, Provider<GifWidgetResourceProvider> schedulerProvider, Provider<LocalStorage> contactProvider, Provider<Mixpanel> mixpanelProvider, Provider<ContentStore> contentProvider, Provider<Resources> resourcesProvider, Provider<MessageStore> messageStoreProvider, Provider<ExperimentManager> botProvider, Provider<JoinGifTrayHelper> gifTrayHelperProvider, Provider<UserStore> groupProvider, Provider<OneTimeUseFlagStore> oneTimeUseFlagStoreProvider) {
      // Java assert statements run only when assertions are enabled. Without them a null provider
      // is stored and only fails with a NullPointerException at its get() call in injectMembers.
      assert conversationProvider != null;
    this.conversationProvider = conversationProvider;
      assert conversationListProvider != null;
    this.conversationListProvider = conversationListProvider;
      assert chatBubbleManagerProvider != null;
    this.chatBubbleManagerProvider = chatBubbleManagerProvider;
      assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
      assert contactProvider != null;
    this.contactProvider = contactProvider;
      assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
      assert contentProvider != null;
    this.contentProvider = contentProvider;
      assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
      assert messageStoreProvider != null;
    this.messageStoreProvider = messageStoreProvider;
      assert botProvider != null;
    this.botProvider = botProvider;
      assert gifTrayHelperProvider != null;
    this.gifTrayHelperProvider = gifTrayHelperProvider;
      assert groupProvider != null;
    this.groupProvider = groupProvider;
      assert oneTimeUseFlagStoreProvider != null;
    this.oneTimeUseFlagStoreProvider = oneTimeUseFlagStoreProvider;
  }

  /**
   * Sole way to build the injector, returning it as the dagger.MembersInjector interface.
   * Arguments reach the constructor unchanged and in the same order.
   */
  public static dagger.MembersInjector<MessageListViewModelImpl> create(Provider<IConversation> conversationProvider, Provider<RosterStore> conversationListProvider, Provider<ChatBubbleManager> chatBubbleManagerProvider, Provider<GifWidgetResourceProvider> schedulerProvider, Provider<LocalStorage> contactProvider, Provider<Mixpanel> mixpanelProvider, Provider<ContentStore> contentProvider, Provider<Resources> resourcesProvider, Provider<MessageStore> messageStoreProvider, Provider<ExperimentManager> botProvider, Provider<JoinGifTrayHelper> gifTrayHelperProvider, Provider<UserStore> groupProvider, Provider<OneTimeUseFlagStore> oneTimeUseFlagStoreProvider) {
        return new MessageListViewModel_MembersInjector(conversationProvider, conversationListProvider, chatBubbleManagerProvider, schedulerProvider, contactProvider, mixpanelProvider, contentProvider, resourcesProvider, messageStoreProvider, botProvider, gifTrayHelperProvider, groupProvider, oneTimeUseFlagStoreProvider);
  }

  @Override
  public void injectMembers(MessageListViewModelImpl instance) {
    // A null target is rejected before any provider is asked for a value, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes run top to bottom. If a get() throws, the fields above keep their new values and the
    // fields below keep whatever they held before.
    instance.conversationManager = conversationProvider.get();
    instance.chatRepository = conversationListProvider.get();
    instance.bubbleManager = chatBubbleManagerProvider.get();
    // preferences is typed to take the GifWidgetResourceProvider that schedulerProvider supplies.
    instance.preferences = schedulerProvider.get();
    instance.settingsStore = contactProvider.get();
    instance.analytics = mixpanelProvider.get();
    instance.mediaLinkStore = contentProvider.get();
    instance.resources = resourcesProvider.get();
    // mediaBlurPolicy receives the MessageStore, and messageService further down receives the
    // OneTimeUseFlagStore.
    instance.mediaBlurPolicy = messageStoreProvider.get();
    instance.experiments = botProvider.get();
    instance.gifTrayHelper = gifTrayHelperProvider.get();
    // accountProvider holds the UserStore that comes from groupProvider.
    instance.accountProvider = groupProvider.get();
    instance.messageService = oneTimeUseFlagStoreProvider.get();
  }
}
