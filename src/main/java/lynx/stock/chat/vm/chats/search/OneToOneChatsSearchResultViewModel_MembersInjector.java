/*
 * Dagger members injector for OneToOneChatSearchResult. create wraps three providers, and
 * injectMembers sets the tracker, the roster store into userRepository and the bitmap stream
 * source into imageLoader, with one get() call each.
 */
package lynx.stock.chat.vm.chats.search;

import android.graphics.Bitmap;

import com.zenlafen.stock.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.RosterStore;
import kik.core.interfaces.StreamSource;

public final class OneToOneChatsSearchResultViewModel_MembersInjector implements MembersInjector<OneToOneChatSearchResult> {
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<RosterStore> rosterProvider;
  private final Provider<StreamSource<Bitmap>> bitmapProvider;

  @Override
  public final void injectMembers(OneToOneChatSearchResult instance) {
    // Null targets are rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mixpanel = mixpanelProvider.get();
    instance.userRepository = rosterProvider.get();
    instance.imageLoader = bitmapProvider.get();
  }

  private OneToOneChatsSearchResultViewModel_MembersInjector(Provider<Mixpanel> mixpanelProvider,
      Provider<RosterStore> rosterProvider, Provider<StreamSource<Bitmap>> bitmapProvider) {  
    // Asserts run only with assertions enabled, so otherwise a null provider surfaces at injection
    // time.
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert rosterProvider != null;
    this.rosterProvider = rosterProvider;
    assert bitmapProvider != null;
    this.bitmapProvider = bitmapProvider;
  }

  /**
   * The sole factory, since the constructor is private.
   */
  public static MembersInjector<OneToOneChatSearchResult> create(Provider<Mixpanel> mixpanelProvider,
      Provider<RosterStore> rosterProvider, Provider<StreamSource<Bitmap>> bitmapProvider) {  
    return new OneToOneChatsSearchResultViewModel_MembersInjector(mixpanelProvider, rosterProvider, bitmapProvider);
  }
}
