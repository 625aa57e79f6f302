/*
 * Dagger members injector that fills an ImageViewModel's imageLoader and resources fields from two
 * Providers; create is the only way to build it.
 */
package lynx.stock.chat.vm;

import android.content.res.Resources;

import com.fenterex.cache.KikVolleyImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SimpleImageTooltipViewModel_MembersInjector implements MembersInjector<ImageViewModel> {
  private final Provider<KikVolleyImageLoader> imageLoaderProvider;
  private final Provider<Resources> resourcesProvider;

  private SimpleImageTooltipViewModel_MembersInjector(
      Provider<KikVolleyImageLoader> imageLoaderProvider,
      Provider<Resources> resourcesProvider) {
    // These asserts run only with JVM assertions enabled; otherwise a null provider fails later,
    // in injectMembers.
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<ImageViewModel> create(
      Provider<KikVolleyImageLoader> imageLoaderProvider,
      Provider<Resources> resourcesProvider) {
    return new SimpleImageTooltipViewModel_MembersInjector(imageLoaderProvider, resourcesProvider);
  }
  
  @Override
  public void injectMembers(ImageViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes fresh values from the providers, so sharing depends on how they are scoped.
    instance.imageLoader = imageLoaderProvider.get();
    instance.resources = resourcesProvider.get();
  }
}
