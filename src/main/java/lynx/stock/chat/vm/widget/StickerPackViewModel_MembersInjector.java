/*
 * Fills six fields of a TabsViewModel from four providers. The pack store and image loader
 * providers each feed two fields, and the mixpanel and conversations providers feed one each.
 * createInjector builds the injector, and its providers stay fixed and are queried on every
 * injectMembers call.
 */
package lynx.stock.chat.vm.widget;

import dagger.MembersInjector;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import kik.core.interfaces.StickerPackStore;
import kik.core.interfaces.RosterStore;

public final class StickerPackViewModel_MembersInjector implements MembersInjector<TabsViewModel> {
  private final Provider<StickerPackStore> packStoreProvider;
  private final Provider<KikVolleyImageLoader> imageLoaderProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  /**
   * Supplies a RosterStore for the conversations field.
   */
  private final Provider<RosterStore> conversationsProvider;

  /**
   * All four providers are checked by assert, which happens only when assertions are enabled.
   */
  private StickerPackViewModel_MembersInjector(Provider<StickerPackStore> packStoreProvider, Provider<KikVolleyImageLoader> imageLoaderProvider, Provider<Mixpanel> mixpanelProvider, Provider<RosterStore> conversationsProvider) {
    assert packStoreProvider != null;
    this.packStoreProvider = packStoreProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert conversationsProvider != null;
    this.conversationsProvider = conversationsProvider;
  }

  @Override
  public final void injectMembers(TabsViewModel instance) {
    // A null target throws before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If any get() throws, the fields assigned before it stay set and the later ones keep their
    // prior values.
    instance.packStore = packStoreProvider.get();
    // imageLoader and packImageLoader each take a separate get() call, as do packStore and
    // secondPackStore. Whether each pair holds the same object depends on the scope of the binding.
    instance.imageLoader = imageLoaderProvider.get();
    instance.packImageLoader = imageLoaderProvider.get();
    instance.secondPackStore = packStoreProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.conversations = conversationsProvider.get();
  }

  public static MembersInjector<TabsViewModel> createInjector(Provider<StickerPackStore> packStoreProvider, Provider<KikVolleyImageLoader> imageLoaderProvider, Provider<Mixpanel> mixpanelProvider, Provider<RosterStore> conversationsProvider) {
    return new StickerPackViewModel_MembersInjector(packStoreProvider, imageLoaderProvider, mixpanelProvider, conversationsProvider);
  }
}
