/*
 * Sets the packStore and imageLoader fields of an existing AbstractStickerContentListViewModel
 * from two Dagger providers. The constructor is private, so createInjector is the only way to
 * build one. The injector keeps both providers and calls get() on each during every injectMembers
 * call, so the values follow whatever scoping the bindings have.
 */
package lynx.stock.chat.vm.widget;

import dagger.MembersInjector;

import com.fenterex.cache.KikVolleyImageLoader;

import javax.inject.Provider;

import kik.core.interfaces.StickerPackStore;

public final class AbstractStickerContentListViewModel_MembersInjector implements
    MembersInjector<AbstractStickerContentListViewModel> {
  private final Provider<StickerPackStore> packStoreProvider;
  private final Provider<KikVolleyImageLoader> imageLoaderProvider;

  private AbstractStickerContentListViewModel_MembersInjector(Provider<StickerPackStore> packStoreProvider, Provider<KikVolleyImageLoader> imageLoaderProvider) {
    assert packStoreProvider != null;
    this.packStoreProvider = packStoreProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public final void injectMembers(AbstractStickerContentListViewModel instance) {
    // A null instance throws at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.packStore = packStoreProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static MembersInjector<AbstractStickerContentListViewModel> createInjector(Provider<StickerPackStore> packStoreProvider, Provider<KikVolleyImageLoader> imageLoaderProvider) {
    return new AbstractStickerContentListViewModel_MembersInjector(packStoreProvider, imageLoaderProvider);
  }
}
