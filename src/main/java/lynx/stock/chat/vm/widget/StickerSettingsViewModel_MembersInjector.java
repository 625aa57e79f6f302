/*
 * Holds the two providers for the pack list view model and applies them through injectMembers.
 * createInjector is the only way to build the injector, since the constructor is private, and the
 * same injector can fill any number of instances.
 */
package lynx.stock.chat.vm.widget;

import dagger.MembersInjector;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import kik.core.interfaces.StickerPackStore;

/**
 * Injects StickerPackListViewModel. Only packStore and mixpanel are set, each from a fresh get()
 * call.
 */
public final class StickerSettingsViewModel_MembersInjector implements MembersInjector<StickerPackListViewModel> {
  private final Provider<StickerPackStore> packStoreProvider;
  private final Provider<Mixpanel> mixpanelProvider;

  /**
   * Asserts catch a null provider only when assertions are enabled; otherwise a null surfaces at
   * the first get().
   */
  private StickerSettingsViewModel_MembersInjector(Provider<StickerPackStore> packStoreProvider, Provider<Mixpanel> mixpanelProvider) {
    assert packStoreProvider != null;
    this.packStoreProvider = packStoreProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public final void injectMembers(StickerPackListViewModel instance) {
    // Runs before either get() call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.packStore = packStoreProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }

  public static MembersInjector<StickerPackListViewModel> createInjector(Provider<StickerPackStore> packStoreProvider, Provider<Mixpanel> mixpanelProvider) {
    return new StickerSettingsViewModel_MembersInjector(packStoreProvider, mixpanelProvider);
  }
}
