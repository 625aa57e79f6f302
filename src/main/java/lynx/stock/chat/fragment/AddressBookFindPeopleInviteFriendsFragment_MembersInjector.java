/*
 * Fills the fragment's injected fields from eleven providers held since construction. The
 * constructor is private, so create is the only way to build one. injectMembers rejects a null
 * target, assigns the plain fields straight from each provider's get(), and wraps the three Lazy
 * fields in DoubleCheck.lazy. integrationProvider and mixpanelProvider each feed two fields, so
 * get() is called twice on each of them.
 */
package lynx.stock.chat.fragment;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.UserStore;
import lynx.stock.chat.presentation.AddressBookMatchingOptInPresenter;
import lynx.stock.chat.presentation.MatchesBarPresenter;
import lynx.stock.chat.presentation.SearchBarPresenter;

public final class AddressBookFindPeopleInviteFriendsFragment_MembersInjector implements MembersInjector<AddressBookFindPeopleInviteFriendsFragment> {
  private final Provider<LocalStorage> storageProvider;

  private final Provider<ICommunication> commProvider;

  private final Provider<IAddressBookIntegration> integrationProvider;

  /**
   * Despite its name, it is typed as ExperimentManager and fills instance.experiments.
   */
  private final Provider<ExperimentManager> addressBookProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private final Provider<MatchesBarPresenter> matchesPresenterProvider;

  private final Provider<AddressBookMatchingOptInPresenter> optInPresenterProvider;

  private final Provider<SearchBarPresenter> searchPresenterProvider;

  private final Provider<RosterStore> storageProviderWrapper;

  private final Provider<UserStore> userStoreProviderWrapper;

  private final Provider<IConversation> conversationProviderWrapper;

  @Override
  public void injectMembers(AddressBookFindPeopleInviteFriendsFragment instance) {
    // The check comes before any assignment, so a null target leaves nothing half injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The first five assignments fill _storage, _comm, integration, experiments and
    // mixpanelTracker. The ones after fill the fragment's own @Inject fields.
    instance._storage = storageProvider.get();
    instance._comm = commProvider.get();
    instance.integration = integrationProvider.get();
    instance.experiments = addressBookProvider.get();
    instance.mixpanelTracker = mixpanelProvider.get();
    // This is a second get() on providers already used above. Whether the two fields share one
    // instance depends on how those providers are bound.
    instance.addressBookIntegration = integrationProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.addressBookMatchesPresenter = matchesPresenterProvider.get();
    instance.optInPresenter = optInPresenterProvider.get();
    instance.searchPresenter = searchPresenterProvider.get();
    // DoubleCheck.lazy calls the provider only on the first get() and then returns that cached
    // value, so these stores are resolved only when the fragment uses them.
    instance.storage = dagger.internal.DoubleCheck.lazy(storageProviderWrapper);
    instance.userStore = dagger.internal.DoubleCheck.lazy(userStoreProviderWrapper);
    instance.conversationProvider = dagger.internal.DoubleCheck.lazy(conversationProviderWrapper);
  }

  private AddressBookFindPeopleInviteFriendsFragment_MembersInjector(
      Provider<LocalStorage> storageProvider,
      Provider<ICommunication> commProvider,
      Provider<IAddressBookIntegration> integrationProvider,
      Provider<ExperimentManager> addressBookProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<MatchesBarPresenter> matchesPresenterProvider,
      Provider<AddressBookMatchingOptInPresenter> optInPresenterProvider,
      Provider<SearchBarPresenter> searchPresenterProvider,
      Provider<RosterStore> storageProviderWrapper,
      Provider<UserStore> userStoreProviderWrapper,
      Provider<IConversation> conversationProviderWrapper) {  
    // These asserts run only when JVM assertions are enabled. Without them, the constructor stores
    // whatever it is given.
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert commProvider != null;
    this.commProvider = commProvider;
    assert integrationProvider != null;
    this.integrationProvider = integrationProvider;
    assert addressBookProvider != null;
    this.addressBookProvider = addressBookProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert matchesPresenterProvider != null;
    this.matchesPresenterProvider = matchesPresenterProvider;
    assert optInPresenterProvider != null;
    this.optInPresenterProvider = optInPresenterProvider;
    assert searchPresenterProvider != null;
    this.searchPresenterProvider = searchPresenterProvider;
    assert storageProviderWrapper != null;
    this.storageProviderWrapper = storageProviderWrapper;
    assert userStoreProviderWrapper != null;
    this.userStoreProviderWrapper = userStoreProviderWrapper;
    assert conversationProviderWrapper != null;
    this.conversationProviderWrapper = conversationProviderWrapper;
  }

  /**
   * Takes the same eleven providers, in the same order as the private constructor, and passes them
   * through unchanged.
   */
  public static MembersInjector<AddressBookFindPeopleInviteFriendsFragment> create(
      Provider<LocalStorage> storageProvider,
      Provider<ICommunication> commProvider,
      Provider<IAddressBookIntegration> integrationProvider,
      Provider<ExperimentManager> addressBookProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<MatchesBarPresenter> matchesPresenterProvider,
      Provider<AddressBookMatchingOptInPresenter> optInPresenterProvider,
      Provider<SearchBarPresenter> searchPresenterProvider,
      Provider<RosterStore> storageProviderWrapper,
      Provider<UserStore> userStoreProviderWrapper,
      Provider<IConversation> conversationProviderWrapper) {  
    return new AddressBookFindPeopleInviteFriendsFragment_MembersInjector(storageProvider, commProvider, integrationProvider, addressBookProvider, mixpanelProvider, matchesPresenterProvider, optInPresenterProvider, searchPresenterProvider, storageProviderWrapper, userStoreProviderWrapper, conversationProviderWrapper);
  }
}
