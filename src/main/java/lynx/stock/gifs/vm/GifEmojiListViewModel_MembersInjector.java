/*
 * Dagger members injector for GifEmojiListViewModel. It keeps three providers and, on each
 * injectMembers call, writes Resources, a GifEmojiResourceProvider and a Mixpanel instance into
 * the view model's fields. The static create factory is the only entry point. The private
 * constructor asserts that each provider is non-null when Java assertions are enabled.
 */
package lynx.stock.gifs.vm;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;

import lynx.stock.util.GifEmojiResourceProvider;

public final class GifEmojiListViewModel_MembersInjector implements MembersInjector<GifEmojiListViewModel> {
  private final Provider<Resources> resourcesProvider;
  /**
   * Supplies the GifEmojiResourceProvider that injectMembers stores in emojiResourceProvider.
   */
  private final Provider<GifEmojiResourceProvider> utilProvider;
  private final Provider<Mixpanel> mixpanelProvider;

  private GifEmojiListViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<GifEmojiResourceProvider> utilProvider, Provider<Mixpanel> mixpanelProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert utilProvider != null;
    this.utilProvider = utilProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public void injectMembers(GifEmojiListViewModel instance) {
    // A null target throws NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.resources = resourcesProvider.get();
    instance.emojiResourceProvider = utilProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }

  public static MembersInjector<GifEmojiListViewModel> create(Provider<Resources> resourcesProvider, Provider<GifEmojiResourceProvider> utilProvider, Provider<Mixpanel> mixpanelProvider) {
    return new GifEmojiListViewModel_MembersInjector(resourcesProvider, utilProvider, mixpanelProvider);
  }
}
