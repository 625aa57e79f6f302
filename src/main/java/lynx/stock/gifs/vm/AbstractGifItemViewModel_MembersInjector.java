/*
 * Dagger members injector that sets the gifService field of an AbstractGifItemViewModel from a
 * GifLoader provider. It asks the provider on every injectMembers call. The static create factory
 * is the only way to build one.
 */
package lynx.stock.gifs.vm;

import javax.inject.Provider;

import dagger.MembersInjector;

import lynx.stock.gifs.GifLoader;

public final class AbstractGifItemViewModel_MembersInjector implements MembersInjector<AbstractGifItemViewModel> {
  private final Provider<GifLoader> gifProvider;

  private AbstractGifItemViewModel_MembersInjector(Provider<GifLoader> gifProvider) {
    assert gifProvider != null;
    this.gifProvider = gifProvider;
  }

  @Override
  public void injectMembers(AbstractGifItemViewModel instance) {
    // A null target fails at once with NullPointerException, before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gifService = gifProvider.get();
  }

  public static MembersInjector<AbstractGifItemViewModel> create(Provider<GifLoader> gifProvider) {
    return new AbstractGifItemViewModel_MembersInjector(gifProvider);
  }
}
