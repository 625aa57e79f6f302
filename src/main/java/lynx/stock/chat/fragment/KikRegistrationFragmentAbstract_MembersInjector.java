/*
 * Fills the @Inject fields of a KikRegistrationFragmentAbstract from thirteen providers. The first
 * nine match those for KikPreregistrationFragmentBase and fill the same fields. The last four feed
 * the key-value store, connection config, address book and deep-link manager fields. create hands
 * the providers in order to the private constructor, and injectMembers calls get() once for every
 * field it fills. storageProvider and commProvider are each asked twice: once for the
 * underscore-prefixed inherited field and once for the base-class field.
 */
package lynx.stock.chat.fragment;

import com.zenlafen.stock.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.Analytics;
import kik.core.AppComponent;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.KeyValueStore;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.StringResolver;
import kik.core.interfaces.UserStore;
import kik.core.manager.DeepLinkManager;
import kik.core.net.ConnectionConfig;
import lynx.stock.util.GifWidgetResourceProvider;

public final class KikRegistrationFragmentAbstract_MembersInjector
    implements MembersInjector<KikRegistrationFragmentAbstract> {

  /**
   * This is the only entry point, as the constructor is private; when assertions are enabled, all
   * thirteen providers must be non-null.
   */
  public static MembersInjector<KikRegistrationFragmentAbstract> create(
      Provider<LocalStorage> storageProvider,
      Provider<ICommunication> commProvider,
      Provider<ExperimentManager> settingsProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<UserStore> userStoreProvider,
      Provider<Analytics> analyticsProvider,
      Provider<GifWidgetResourceProvider> resourcesProvider,
      Provider<AppComponent> connectionProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<ConnectionConfig> connectionConfigProvider,
      Provider<IAddressBookIntegration> addressBookProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider) {
    return new KikRegistrationFragmentAbstract_MembersInjector(
        storageProvider,
        commProvider,
        settingsProvider,
        mixpanelProvider,
        stringResolverProvider,
        userStoreProvider,
        analyticsProvider,
        resourcesProvider,
        connectionProvider,
        keyValueStoreProvider,
        connectionConfigProvider,
        addressBookProvider,
        deepLinkManagerProvider);
  }

  @Override
  public void injectMembers(KikRegistrationFragmentAbstract instance) {
    // The check runs before any provider is queried, so a null target gets no field assignments at
    // all.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // KikPreregistrationFragmentBase declares neither _storage nor _comm, so both come from a
    // class higher in the hierarchy.
    instance._storage = storageProvider.get();

    instance._comm = commProvider.get();

    instance.settings = settingsProvider.get();

    instance.mixpanel = mixpanelProvider.get();

    instance.stringResolver = stringResolverProvider.get();

    instance.userStore = userStoreProvider.get();

    // This is a second get() on storageProvider; storage and _storage share an instance only if
    // the provider is scoped to return one.
    instance.storage = storageProvider.get();

    instance.analytics = analyticsProvider.get();

    instance.resources = resourcesProvider.get();

    // Likewise, commProvider is queried again for communication, separately from _comm.
    instance.communication = commProvider.get();

    instance.connection = connectionProvider.get();

    // From here on, the four fields are the ones this injector adds beyond the preregistration
    // base.
    instance.keyValueStore = keyValueStoreProvider.get();

    instance.connectionConfig = connectionConfigProvider.get();

    instance.addressBook = addressBookProvider.get();

    instance.deepLinkManager = deepLinkManagerProvider.get();
  }

  /**
   * These are final and set once in the constructor, then queried on every injectMembers call for
   * the injector's whole lifetime.
   */
  private final Provider<LocalStorage> storageProvider;
  private final Provider<ICommunication> commProvider;
  private final Provider<ExperimentManager> settingsProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<StringResolver> stringResolverProvider;
  private final Provider<UserStore> userStoreProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<GifWidgetResourceProvider> resourcesProvider;
  private final Provider<AppComponent> connectionProvider;
  private final Provider<KeyValueStore> keyValueStoreProvider;
  private final Provider<ConnectionConfig> connectionConfigProvider;
  private final Provider<IAddressBookIntegration> addressBookProvider;
  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  /**
   * The parameter order is identical to create's, which forwards its arguments unchanged.
   */
  private KikRegistrationFragmentAbstract_MembersInjector(
      Provider<LocalStorage> storageProvider,
      Provider<ICommunication> commProvider,
      Provider<ExperimentManager> settingsProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<UserStore> userStoreProvider,
      Provider<Analytics> analyticsProvider,
      Provider<GifWidgetResourceProvider> resourcesProvider,
      Provider<AppComponent> connectionProvider,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<ConnectionConfig> connectionConfigProvider,
      Provider<IAddressBookIntegration> addressBookProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider) {
    // Assertions are checked only when enabled at runtime. With them off, a null provider is
    // stored and surfaces later as a NullPointerException in injectMembers.
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert commProvider != null;
    this.commProvider = commProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert stringResolverProvider != null;
    this.stringResolverProvider = stringResolverProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert connectionConfigProvider != null;
    this.connectionConfigProvider = connectionConfigProvider;
    assert addressBookProvider != null;
    this.addressBookProvider = addressBookProvider;
    assert deepLinkManagerProvider != null;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }
}
