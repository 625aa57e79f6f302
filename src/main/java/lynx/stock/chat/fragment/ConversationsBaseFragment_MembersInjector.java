/*
 * Fills the thirteen injected fields of a ConversationsBaseFragment from Dagger providers. create
 * stores one Provider per dependency. Each injectMembers call then calls get on every provider and
 * writes the result straight into the fragment's fields, so those fields must be reachable from
 * this package. Whether two injections receive the same object depends on how each provider is
 * scoped, not on this class.
 */
package lynx.stock.chat.fragment;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;
import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.performance.metrics.Overlord;
import com.fenterex.storage.ClientStorage;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.GroupStore;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.KeyValueStore;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.UserStore;
import lynx.stock.videochat.VideoChatSession;

public final class ConversationsBaseFragment_MembersInjector implements MembersInjector<ConversationsBaseFragment> {
  /**
   * Providers are held rather than resolved up front, so each injection gets whatever its provider
   * returns at that moment.
   */
  private final Provider<LocalStorage> storageProvider;
  
  private final Provider<ICommunication> commProvider;
  
  private final Provider<IConversation> convoManagerProvider;
  
  private final Provider<RosterStore> profileProvider;
  
  private final Provider<UserStore> userProfileProvider;
  
  private final Provider<GroupStore> groupManagerProvider;
  
  private final Provider<KeyValueStore> imageManagerProvider;
  
  private final Provider<Mixpanel> mixpanelProvider;
  
  private final Provider<ClientStorage> clientStorageProvider;
  
  private final Provider<ExperimentManager> abManagerProvider;
  
  private final Provider<VideoChatSession> videoChatManagerProvider;
  
  private final Provider<Overlord> overlordProvider;
  
  private final Provider<UserDirectory> userRepositoryProvider;
  
  /**
   * Private, so create is the only way in. The asserts reject null providers only when Java
   * assertions are enabled; otherwise a null provider surfaces as a NullPointerException at the
   * first injectMembers call.
   */
  private ConversationsBaseFragment_MembersInjector(Provider<LocalStorage> storageProvider, Provider<ICommunication> commProvider, Provider<IConversation> convoManagerProvider, Provider<RosterStore> profileProvider, Provider<UserStore> userProfileProvider, Provider<GroupStore> groupManagerProvider, Provider<KeyValueStore> imageManagerProvider, Provider<Mixpanel> mixpanelProvider, Provider<ClientStorage> clientStorageProvider, Provider<ExperimentManager> abManagerProvider, Provider<VideoChatSession> videoChatManagerProvider, Provider<Overlord> overlordProvider, Provider<UserDirectory> userRepositoryProvider) {
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert commProvider != null;
    this.commProvider = commProvider;
    assert convoManagerProvider != null;
    this.convoManagerProvider = convoManagerProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert userProfileProvider != null;
    this.userProfileProvider = userProfileProvider;
    assert groupManagerProvider != null;
    this.groupManagerProvider = groupManagerProvider;
    assert imageManagerProvider != null;
    this.imageManagerProvider = imageManagerProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert clientStorageProvider != null;
    this.clientStorageProvider = clientStorageProvider;
    assert abManagerProvider != null;
    this.abManagerProvider = abManagerProvider;
    assert videoChatManagerProvider != null;
    this.videoChatManagerProvider = videoChatManagerProvider;
    assert overlordProvider != null;
    this.overlordProvider = overlordProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }
  
  /**
   * Does no work beyond passing the providers, in constructor order, to the private constructor,
   * and it hands the result back typed as the MembersInjector interface.
   */
  public static MembersInjector<ConversationsBaseFragment> create(Provider<LocalStorage> storageProvider, Provider<ICommunication> commProvider, Provider<IConversation> convoManagerProvider, Provider<RosterStore> profileProvider, Provider<UserStore> userProfileProvider, Provider<GroupStore> groupManagerProvider, Provider<KeyValueStore> imageManagerProvider, Provider<Mixpanel> mixpanelProvider, Provider<ClientStorage> clientStorageProvider, Provider<ExperimentManager> abManagerProvider, Provider<VideoChatSession> videoChatManagerProvider, Provider<Overlord> overlordProvider, Provider<UserDirectory> userRepositoryProvider) {
    return new ConversationsBaseFragment_MembersInjector(storageProvider, commProvider, convoManagerProvider, profileProvider, userProfileProvider, groupManagerProvider, imageManagerProvider, mixpanelProvider, clientStorageProvider, abManagerProvider, videoChatManagerProvider, overlordProvider, userRepositoryProvider);
  }
  
  @Override
  public final void injectMembers(ConversationsBaseFragment instance) {
    // A null fragment is rejected before any provider is asked for a value, so a failed call
    // leaves no provider side effects behind.
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference"); 
    // The superclass declares its own _storage field.
    ((KikScopedDialogFragment) instance)._storage = this.storageProvider.get();
    // Each remaining write reads exactly one provider and assigns one field; _storage is the only
    // field filled twice.
    instance._comm = this.commProvider.get();
    instance._convoManager = this.convoManagerProvider.get();
    instance._profile = this.profileProvider.get();
    instance._userProfile = this.userProfileProvider.get();
    // This write goes through the fragment's own static type, while the cast above reached the
    // superclass field. Each write comes from a separate get call, so with an unscoped provider
    // the two _storage fields may hold different LocalStorage objects.
    instance._storage = this.storageProvider.get();
    instance._groupManager = this.groupManagerProvider.get();
    instance._imageManager = this.imageManagerProvider.get();
    instance._mixpanel = this.mixpanelProvider.get();
    instance._clientStorage = this.clientStorageProvider.get();
    instance._abManager = this.abManagerProvider.get();
    instance._videoChatManager = this.videoChatManagerProvider.get();
    instance._overlord = this.overlordProvider.get();
    instance._userRepository = this.userRepositoryProvider.get();
  }
}
