/*
 * Fills the @Inject fields of a KikPreregistrationFragmentBase from nine providers. create passes
 * its providers, in the same order, to the private constructor, which stores them. injectMembers
 * then calls get() on each provider and assigns the results. Two providers feed two fields each:
 * storageProvider fills _storage and storage, and commProvider fills _comm and communication, with
 * a separate get() call per field.
 */
package lynx.stock.chat.fragment;

import com.zenlafen.stock.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.Analytics;
import kik.core.AppComponent;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.StringResolver;
import kik.core.interfaces.UserStore;
import lynx.stock.util.GifWidgetResourceProvider;

public final class KikPreregistrationFragmentBase_MembersInjector
    implements MembersInjector<KikPreregistrationFragmentBase> {

  /**
   * This static factory is the only way to get an injector, since the constructor is private.
   */
  public static MembersInjector<KikPreregistrationFragmentBase> create(
      Provider<LocalStorage> storageProvider,
      Provider<ICommunication> commProvider,
      Provider<ExperimentManager> settingsProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<UserStore> userStoreProvider,
      Provider<Analytics> analyticsProvider,
      Provider<GifWidgetResourceProvider> resourcesProvider,
      Provider<AppComponent> connectionProvider) {
    return new KikPreregistrationFragmentBase_MembersInjector(
        storageProvider,
        commProvider,
        settingsProvider,
        mixpanelProvider,
        stringResolverProvider,
        userStoreProvider,
        analyticsProvider,
        resourcesProvider,
        connectionProvider);
  }

  @Override
  public void injectMembers(KikPreregistrationFragmentBase instance) {
    // A null target fails fast with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // KikPreregistrationFragmentBase declares neither _storage nor _comm, so both are inherited
    // fields; they are filled here along with the class's own fields.
    instance._storage = storageProvider.get();

    instance._comm = commProvider.get();

    instance.settings = settingsProvider.get();

    instance.mixpanel = mixpanelProvider.get();

    instance.stringResolver = stringResolverProvider.get();

    instance.userStore = userStoreProvider.get();

    // This is the second get() on the same provider. Whether storage and _storage end up as the
    // same object depends on the provider's scoping, not on this code.
    instance.storage = storageProvider.get();

    instance.analytics = analyticsProvider.get();

    instance.resources = resourcesProvider.get();

    // As with storage, communication and _comm come from two separate get() calls on commProvider.
    instance.communication = commProvider.get();

    instance.connection = connectionProvider.get();
  }

  /**
   * The providers are held for the injector's lifetime, so each injectMembers call asks them
   * again.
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

  private KikPreregistrationFragmentBase_MembersInjector(
      Provider<LocalStorage> storageProvider,
      Provider<ICommunication> commProvider,
      Provider<ExperimentManager> settingsProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<UserStore> userStoreProvider,
      Provider<Analytics> analyticsProvider,
      Provider<GifWidgetResourceProvider> resourcesProvider,
      Provider<AppComponent> connectionProvider) {
    // These asserts only run with Java assertions enabled; otherwise a null provider is stored and
    // fails later at get().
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
  }
}
