/*
 * Fills the injectable fields of a GroupInfoViewModel from seventeen providers. create keeps them,
 * and each injectMembers call assigns one field per get() call in a fixed order. Resources go
 * through the shared base helper. Several providers feed more than one field: the user directory,
 * user controller and image events providers are each read twice. To add a dependency, extend
 * create, the constructor, the fields and injectMembers together, keeping the parameter positions
 * aligned.
 */
package lynx.stock.chat.vm.profile;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.core.domain.groups.GroupOperations;
import com.fenterex.core.domain.groups.MemberLookup;
import com.fenterex.core.domain.users.UserController;
import com.fenterex.core.domain.users.UserDirectory;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import kik.core.interfaces.EventStreamSource;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.KeyValueStore;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.UserStore;
import kik.core.xiphias.XiphiasClient;

import lynx.stock.chat.vm.AbstractResourceViewModel_MembersInjector;
import lynx.stock.videochat.VideoChatSession;

import dagger.MembersInjector;

public final class GroupProfileViewModel_MembersInjector
    implements MembersInjector<GroupInfoViewModel> {
  /**
   * The arguments pass straight to the constructor by position, so reordering either parameter
   * list without the other would assign providers to the wrong fields.
   */
  public static MembersInjector<GroupInfoViewModel> create(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<IConversation> conversationProvider, Provider<EventStreamSource<Bitmap>> imageEventsProvider, Provider<UserDirectory> userDirectoryProvider, Provider<UserController> userControllerProvider, Provider<MemberLookup> memberLookupProvider, Provider<GroupOperations> groupOperationsProvider, Provider<XiphiasClient> xiphiasClientProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<UserStore> userStoreProvider, Provider<RosterStore> rosterStoreProvider, Provider<LocalStorage> localStorageProvider, Provider<VideoChatSession> videoChatSessionProvider, Provider<ICommunication> communicationProvider, Provider<ExperimentManager> experimentManagerProvider, Provider<CutesyTextProvider> textProviderProvider){

    
    return new GroupProfileViewModel_MembersInjector(resourcesProvider, mixpanelProvider, conversationProvider, imageEventsProvider, userDirectoryProvider, userControllerProvider, memberLookupProvider, groupOperationsProvider, xiphiasClientProvider, keyValueStoreProvider, userStoreProvider, rosterStoreProvider, localStorageProvider, videoChatSessionProvider, communicationProvider, experimentManagerProvider, textProviderProvider);
  }

  @Override
  public void injectMembers(GroupInfoViewModel instance) {
  // Rejects a null target before any provider is read, so no provider is touched for a bad call.
  if (instance == null) {
    throw new NullPointerException("Cannot inject members into a null reference");
  }
    // Resources are set through the base view model's helper rather than directly.
    AbstractResourceViewModel_MembersInjector.injectResources(instance, resourcesProvider);
    // The first group of assignments covers dependencies shared with the invite injector:
    // analytics, conversations, image events, user directory and user controller.
    instance.mixpanel = mixpanelProvider.get();
    instance.conversations = conversationProvider.get();
    instance.imageProvider = imageEventsProvider.get();
    instance.userDirectory = userDirectoryProvider.get();
    instance.userController = userControllerProvider.get();
    // Fields are matched to providers by these assignments, not by name. memberLookup takes
    // the MemberLookup and membershipSync the GroupOperations.
    instance.memberLookup = memberLookupProvider.get();
    instance.membershipSync = groupOperationsProvider.get();
    // userService and unusedUserController reuse the directory and controller providers above.
    // Two get() calls may or may not give the same object.
    instance.userService = userDirectoryProvider.get();
    instance.unusedUserController = userControllerProvider.get();
    // The Xiphias client, key-value store and user store each come from their own provider.
    // chatPreferences is the field that holds the KeyValueStore.
    instance.xiphiasClient = xiphiasClientProvider.get();
    instance.chatPreferences = keyValueStoreProvider.get();
    instance.userStore = userStoreProvider.get();
    // The roster and local storage values are taken once per injection.
    instance.rosterStore = rosterStoreProvider.get();
    instance.localStorage = localStorageProvider.get();
    // imageSource is a second get() on the image events provider already used for imageProvider.
    // Whether both fields hold one object depends on that provider's scope.
    instance.imageSource = imageEventsProvider.get();
    // videoChatManager holds the VideoChatSession.
    instance.videoChatManager = videoChatSessionProvider.get();
    // The communication, experiment manager and text provider values are the last fields set.
    instance.communication = communicationProvider.get();
    instance.experiments = experimentManagerProvider.get();
    instance.textProvider = textProviderProvider.get();
  }
  
  /**
   * Stores each provider after an assert. The asserts run only with assertions enabled, so a null
   * provider may otherwise surface later as a NullPointerException inside injectMembers.
   */
  private GroupProfileViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<IConversation> conversationProvider, Provider<EventStreamSource<Bitmap>> imageEventsProvider, Provider<UserDirectory> userDirectoryProvider, Provider<UserController> userControllerProvider, Provider<MemberLookup> memberLookupProvider, Provider<GroupOperations> groupOperationsProvider, Provider<XiphiasClient> xiphiasClientProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<UserStore> userStoreProvider, Provider<RosterStore> rosterStoreProvider, Provider<LocalStorage> localStorageProvider, Provider<VideoChatSession> videoChatSessionProvider, Provider<ICommunication> communicationProvider, Provider<ExperimentManager> experimentManagerProvider, Provider<CutesyTextProvider> textProviderProvider) {  
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert conversationProvider != null;
    this.conversationProvider = conversationProvider;
    assert imageEventsProvider != null;
    this.imageEventsProvider = imageEventsProvider;
    assert userDirectoryProvider != null;
    this.userDirectoryProvider = userDirectoryProvider;
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
    assert memberLookupProvider != null;
    this.memberLookupProvider = memberLookupProvider;
    assert groupOperationsProvider != null;
    this.groupOperationsProvider = groupOperationsProvider;
    assert xiphiasClientProvider != null;
    this.xiphiasClientProvider = xiphiasClientProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
    assert rosterStoreProvider != null;
    this.rosterStoreProvider = rosterStoreProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert videoChatSessionProvider != null;
    this.videoChatSessionProvider = videoChatSessionProvider;
    assert communicationProvider != null;
    this.communicationProvider = communicationProvider;
    assert experimentManagerProvider != null;
    this.experimentManagerProvider = experimentManagerProvider;
    assert textProviderProvider != null;
    this.textProviderProvider = textProviderProvider;
  }
  
  /**
   * Each field is final and set once in the constructor. Every injectMembers call reads from them
   * again, so repeated injections can see new values from unscoped providers.
   */
  private final Provider<Resources> resourcesProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<IConversation> conversationProvider;
  private final Provider<EventStreamSource<Bitmap>> imageEventsProvider;
  private final Provider<UserDirectory> userDirectoryProvider;
  private final Provider<UserController> userControllerProvider;
  private final Provider<MemberLookup> memberLookupProvider;
  private final Provider<GroupOperations> groupOperationsProvider;
  private final Provider<XiphiasClient> xiphiasClientProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<UserStore> userStoreProvider;
  private final Provider<RosterStore> rosterStoreProvider;
  private final Provider<LocalStorage> localStorageProvider;
  private final Provider<VideoChatSession> videoChatSessionProvider;
  private final Provider<ICommunication> communicationProvider;
  private final Provider<ExperimentManager> experimentManagerProvider;
  private final Provider<CutesyTextProvider> textProviderProvider;
  

}
