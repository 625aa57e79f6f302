/*
 * Holds three Dagger providers and, on each injectMembers call, copies one value from each into
 * the matching field of an existing settings list item view model. createInjector wraps the
 * private constructor. The providers are fixed when the injector is built and serve every instance
 * it fills.
 */
package lynx.stock.chat.vm.widget;

import dagger.MembersInjector;

import android.content.res.Resources;

import com.fenterex.cache.KikVolleyImageLoader;

import javax.inject.Provider;

import kik.core.interfaces.StickerPackStore;

/**
 * Fills imageLoader, packStore and resources on an existing list item view model, in that order.
 */
public final class AbstractStickerSettingsListItemViewModel_MembersInjector implements
    MembersInjector<AbstractStickerSettingsListItemViewModel> {
  private final Provider<KikVolleyImageLoader> imageLoaderProvider;
  private final Provider<StickerPackStore> packStoreProvider;
  private final Provider<Resources> resourcesProvider;

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled; otherwise a
   * null provider is kept and fails at its first get().
   */
  private AbstractStickerSettingsListItemViewModel_MembersInjector(Provider<KikVolleyImageLoader> imageLoaderProvider, Provider<StickerPackStore> packStoreProvider, Provider<Resources> resourcesProvider) {
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert packStoreProvider != null;
    this.packStoreProvider = packStoreProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public final void injectMembers(AbstractStickerSettingsListItemViewModel instance) {
    // The null check runs before any get(), so a null instance leaves every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageLoader = imageLoaderProvider.get();
    instance.packStore = packStoreProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static MembersInjector<AbstractStickerSettingsListItemViewModel> createInjector(
      Provider<KikVolleyImageLoader> imageLoaderProvider,
      Provider<StickerPackStore> packStoreProvider,
      Provider<Resources> resourcesProvider) {
    return new AbstractStickerSettingsListItemViewModel_MembersInjector(imageLoaderProvider, packStoreProvider, resourcesProvider);
  }
}
