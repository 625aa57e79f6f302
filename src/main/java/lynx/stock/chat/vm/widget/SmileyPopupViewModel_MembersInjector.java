/*
 * Sets stickerManager and userManager, in that order, on an existing SmileyPopupViewModel from two
 * providers given to createInjector. Each injectMembers call asks both providers for a value.
 */
package lynx.stock.chat.vm.widget;

import dagger.MembersInjector;

import com.zenlafen.stock.sticker.StickerStore;

import javax.inject.Provider;

import kik.core.interfaces.LocalStorage;

public final class SmileyPopupViewModel_MembersInjector implements MembersInjector<SmileyPopupViewModel> {
  private final Provider<StickerStore> stickerManagerProvider;
  /**
   * Supplies a LocalStorage for the target's userManager field.
   */
  private final Provider<LocalStorage> userProvider;

  /**
   * The constructor is private, so createInjector is the only way in.
   */
  private SmileyPopupViewModel_MembersInjector(Provider<StickerStore> stickerManagerProvider, Provider<LocalStorage> userProvider) {
    assert stickerManagerProvider != null;
    this.stickerManagerProvider = stickerManagerProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  @Override
  public final void injectMembers(SmileyPopupViewModel instance) {
    // A null target throws before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.stickerManager = stickerManagerProvider.get();
    instance.userManager = userProvider.get();
  }

  public static MembersInjector<SmileyPopupViewModel> createInjector(Provider<StickerStore> stickerManagerProvider, Provider<LocalStorage> userProvider) {
    return new SmileyPopupViewModel_MembersInjector(stickerManagerProvider, userProvider);
  }
}
