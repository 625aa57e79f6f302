/*
 * Supplies the four @Inject fields of SmileyItemViewModel from providers captured by
 * createInjector. Each injectMembers call pulls one value from each provider and writes it
 * straight into the field. The view model reads all four in attach, createDrawable and select, so
 * they must be set before it subscribes.
 */
package lynx.stock.chat.vm.widget;

import dagger.MembersInjector;

import android.content.res.Resources;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.sticker.StickerStore;

import javax.inject.Provider;

import kik.core.interfaces.LocalStorage;

public final class SmileyItemViewModel_MembersInjector implements MembersInjector<SmileyItemViewModel> {
  private final Provider<KikVolleyImageLoader> imageLoaderProvider;
  private final Provider<Resources> resourcesProvider;
  /**
   * stickerManagerProvider fills stickerManager and userProvider fills userManager, so the
   * provider names differ from the target's field names.
   */
  private final Provider<StickerStore> stickerManagerProvider;
  private final Provider<LocalStorage> userProvider;

  /**
   * Null providers are caught here only when assertions are enabled.
   */
  private SmileyItemViewModel_MembersInjector(Provider<KikVolleyImageLoader> imageLoaderProvider, Provider<Resources> resourcesProvider, Provider<StickerStore> stickerManagerProvider, Provider<LocalStorage> userProvider) {
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert stickerManagerProvider != null;
    this.stickerManagerProvider = stickerManagerProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  @Override
  public final void injectMembers(SmileyItemViewModel instance) {
    // The null check comes before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageLoader = imageLoaderProvider.get();
    instance.resources = resourcesProvider.get();
    instance.stickerManager = stickerManagerProvider.get();
    instance.userManager = userProvider.get();
  }

  public static MembersInjector<SmileyItemViewModel> createInjector(Provider<KikVolleyImageLoader> imageLoaderProvider, Provider<Resources> resourcesProvider, Provider<StickerStore> stickerManagerProvider, Provider<LocalStorage> userProvider) {
    return new SmileyItemViewModel_MembersInjector(imageLoaderProvider, resourcesProvider, stickerManagerProvider, userProvider);
  }
}
