/*
 * Dagger members injector for UsernameSearchResult. create stores four providers, and
 * injectMembers fills the tracker, avatarLoader from the bitmap stream source, userManager from
 * the UserDirectory, and resources, with one get() call per field.
 */
package lynx.stock.chat.vm.chats.search;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.zenlafen.stock.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.fenterex.core.domain.users.UserDirectory;
import kik.core.interfaces.StreamSource;

public final class UsernameSearchResultViewModel_MembersInjector implements MembersInjector<UsernameSearchResult> {
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<StreamSource<Bitmap>> bitmapProvider;
  private final Provider<UserDirectory> userProvider;
  private final Provider<Resources> resourcesProvider;

  @Override
  public final void injectMembers(UsernameSearchResult instance) {
    // Rejects a null target before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mixpanel = mixpanelProvider.get();
    instance.avatarLoader = bitmapProvider.get();
    instance.userManager = userProvider.get();
    instance.resources = resourcesProvider.get();
  }

  private UsernameSearchResultViewModel_MembersInjector(Provider<Mixpanel> mixpanelProvider,
      Provider<StreamSource<Bitmap>> bitmapProvider, Provider<UserDirectory> userProvider,
      Provider<Resources> resourcesProvider) {  
    // Asserts are checked only with assertions enabled; otherwise a null provider is stored and
    // fails on the first injectMembers call.
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert bitmapProvider != null;
    this.bitmapProvider = bitmapProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * The only factory, since the constructor is private; parameter order is tracker, bitmap source,
   * user directory, resources.
   */
  public static MembersInjector<UsernameSearchResult> create(Provider<Mixpanel> mixpanelProvider,
      Provider<StreamSource<Bitmap>> bitmapProvider, Provider<UserDirectory> userProvider,
      Provider<Resources> resourcesProvider) {  
    return new UsernameSearchResultViewModel_MembersInjector(mixpanelProvider, bitmapProvider, userProvider, resourcesProvider);
  }
}
