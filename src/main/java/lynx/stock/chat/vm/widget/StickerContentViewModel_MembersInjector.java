/*
 * Sets the single imageLoader field on a StickerContentViewModel from a provider held since
 * createInjector, calling get() once per injectMembers call.
 */
package lynx.stock.chat.vm.widget;

import dagger.MembersInjector;

import com.fenterex.cache.KikVolleyImageLoader;

import javax.inject.Provider;

public final class StickerContentViewModel_MembersInjector implements MembersInjector<StickerContentViewModel> {
  private final Provider<KikVolleyImageLoader> imageLoaderProvider;

  /**
   * The assert only runs with assertions enabled.
   */
  private StickerContentViewModel_MembersInjector(Provider<KikVolleyImageLoader> imageLoaderProvider) {
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public final void injectMembers(StickerContentViewModel instance) {
    // A null target throws before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static MembersInjector<StickerContentViewModel> createInjector(Provider<KikVolleyImageLoader> imageLoaderProvider) {
    return new StickerContentViewModel_MembersInjector(imageLoaderProvider);
  }
}
