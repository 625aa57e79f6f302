/*
 * Dagger members injector for ViewPictureFragment. It is built from ten providers, and each
 * injectMembers call asks them for values and writes eleven of the fragment's fields.
 * accountProvider feeds two of those fields, _storage and localStorage, through separate get
 * calls. Values are fetched at injection time, not when the injector is built, so the providers'
 * own scoping decides whether repeated injections share objects.
 */
package lynx.stock.chat.fragment;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.storage.KikStorage;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.KeyValueStore;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.UserStore;
import kik.core.net.ConnectionConfig;

public final class ViewPictureFragment_MembersInjector
    implements MembersInjector<ViewPictureFragment> {
  /**
   * Read twice per injection; whether both fields get the same LocalStorage depends on what this
   * provider returns on each get.
   */
  private final Provider<LocalStorage> accountProvider;

  private final Provider<ICommunication> commProvider;

  private final Provider<KikVolleyImageLoader> imageLoaderProvider;

  /**
   * A second provider of the same loader type as imageLoaderProvider, kept apart so the two fields
   * can receive different loaders.
   */
  private final Provider<KikVolleyImageLoader> contentImageLoaderProvider;

  private final Provider<RosterStore> rosterStoreProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  /**
   * Supplies the KeyValueStore that is written to the keyValueStore field.
   */
  private final Provider<KeyValueStore> presenterProvider;

  private final Provider<ConnectionConfig> networkProvider;

  private final Provider<KikStorage> storageProvider;

  private ViewPictureFragment_MembersInjector(
      Provider<LocalStorage> accountProvider,
      Provider<ICommunication> commProvider,
      Provider<KikVolleyImageLoader> imageLoaderProvider,
      Provider<KikVolleyImageLoader> contentImageLoaderProvider,
      Provider<RosterStore> rosterStoreProvider,
      Provider<UserStore> userStoreProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<KeyValueStore> presenterProvider,
      Provider<ConnectionConfig> networkProvider,
      Provider<KikStorage> storageProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored without complaint and fails with NullPointerException at the first injectMembers.
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert commProvider != null;
    this.commProvider = commProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert contentImageLoaderProvider != null;
    this.contentImageLoaderProvider = contentImageLoaderProvider;
    assert rosterStoreProvider != null;
    this.rosterStoreProvider = rosterStoreProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert networkProvider != null;
    this.networkProvider = networkProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public void injectMembers(ViewPictureFragment instance) {
    // Checked before any provider is called, so a null target leaves every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this order; if a provider's get throws, fields set before it keep their
    // new values and the rest stay unchanged.
    instance._storage = accountProvider.get();
    instance._comm = commProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.contentImageLoader = contentImageLoaderProvider.get();
    instance.rosterStore = rosterStoreProvider.get();
    instance.userStore = userStoreProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.keyValueStore = presenterProvider.get();
    instance.connectionConfig = networkProvider.get();
    // Second get on accountProvider; an unscoped provider may return a different LocalStorage from
    // the one stored in _storage.
    instance.localStorage = accountProvider.get();
    instance.kikStorage = storageProvider.get();
  }

  /**
   * Static factory taking the constructor's ten providers in the same order; swapping two of the
   * same type, such as the two image loader providers, still compiles but fills the wrong fields.
   */
  public static MembersInjector<ViewPictureFragment> create(
      Provider<LocalStorage> accountProvider,
      Provider<ICommunication> commProvider,
      Provider<KikVolleyImageLoader> imageLoaderProvider,
      Provider<KikVolleyImageLoader> contentImageLoaderProvider,
      Provider<RosterStore> rosterStoreProvider,
      Provider<UserStore> userStoreProvider,
      Provider<Mixpanel> mixpanelProvider,
      Provider<KeyValueStore> presenterProvider,
      Provider<ConnectionConfig> networkProvider,
      Provider<KikStorage> storageProvider) {
    return new ViewPictureFragment_MembersInjector(
        accountProvider,
        commProvider,
        imageLoaderProvider,
        contentImageLoaderProvider,
        rosterStoreProvider,
        userStoreProvider,
        mixpanelProvider,
        presenterProvider,
        networkProvider,
        storageProvider);
  }
}
