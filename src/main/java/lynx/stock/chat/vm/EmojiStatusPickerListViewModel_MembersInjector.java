/*
 * A Dagger members injector for EmojiStatusPickerViewModel. create stores six providers, and
 * injectMembers takes one value from each and assigns it to a field on the instance. Several
 * fields are named differently from their providers: the Bitmap stream source fills pictureCache,
 * the UserStore fills currentUserSource and the LocalStorage fills jidSource. When adding a
 * dependency, follow the assignments here rather than the names.
 */
package lynx.stock.chat.vm;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.core.domain.users.UserController;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.StreamSource;
import kik.core.interfaces.UserStore;

public final class EmojiStatusPickerListViewModel_MembersInjector implements MembersInjector<EmojiStatusPickerViewModel> {
  private final Provider<StreamSource<Bitmap>> bitmapProvider;
  private final Provider<UserStore> userStoreProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<UserController> userControllerProvider;
  private final Provider<LocalStorage> localStorageProvider;
  private final Provider<Mixpanel> mixpanelProvider;

  /**
   * Each assert checks its provider only when assertions are enabled. Without them a null provider
   * fails with NullPointerException on the first injection.
   */
  private EmojiStatusPickerListViewModel_MembersInjector(Provider<StreamSource<Bitmap>> bitmapProvider, Provider<UserStore> userStoreProvider, Provider<Resources> resourcesProvider, Provider<UserController> userControllerProvider, Provider<LocalStorage> localStorageProvider, Provider<Mixpanel> mixpanelProvider) { 
    assert bitmapProvider != null;
    this.bitmapProvider = bitmapProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  public static MembersInjector<EmojiStatusPickerViewModel> create(Provider<StreamSource<Bitmap>> bitmapProvider, Provider<UserStore> userStoreProvider, Provider<Resources> resourcesProvider, Provider<UserController> userControllerProvider, Provider<LocalStorage> localStorageProvider, Provider<Mixpanel> mixpanelProvider) {    
      return new EmojiStatusPickerListViewModel_MembersInjector(bitmapProvider, userStoreProvider, resourcesProvider, userControllerProvider, localStorageProvider, mixpanelProvider);
  }

  @Override
  public void injectMembers(EmojiStatusPickerViewModel instance) {    
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every provider each time an instance is injected, so whether instances
    // share these objects depends on how each provider is scoped.
    instance.pictureCache = bitmapProvider.get();
    instance.currentUserSource = userStoreProvider.get();
    instance.resources = resourcesProvider.get();
    instance.userController = userControllerProvider.get();
    instance.jidSource = localStorageProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }


}
