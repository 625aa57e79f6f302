/*
 * Assigns stickerManager, mixpanel and resources on an existing SmileyWidgetViewModel, pulling one
 * value from each held provider per injectMembers call. createInjector is the public factory for
 * the private constructor, and the providers it receives stay fixed for the injector's life.
 */
package lynx.stock.chat.vm.widget;

import dagger.MembersInjector;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;
import com.zenlafen.stock.sticker.StickerStore;

import javax.inject.Provider;

public final class SmileyWidgetViewModel_MembersInjector implements MembersInjector<SmileyWidgetViewModel> {
  private final Provider<StickerStore> stickerManagerProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<Resources> resourcesProvider;

  private SmileyWidgetViewModel_MembersInjector(Provider<StickerStore> stickerManagerProvider, Provider<Mixpanel> mixpanelProvider, Provider<Resources> resourcesProvider) {
    assert stickerManagerProvider != null;
    this.stickerManagerProvider = stickerManagerProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public final void injectMembers(SmileyWidgetViewModel instance) {
    // Checked first, so a null target throws before any get() call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow the field declarations; a throwing provider leaves the later fields
    // unset.
    instance.stickerManager = stickerManagerProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static MembersInjector<SmileyWidgetViewModel> createInjector(Provider<StickerStore> stickerManagerProvider, Provider<Mixpanel> mixpanelProvider, Provider<Resources> resourcesProvider) {
    return new SmileyWidgetViewModel_MembersInjector(stickerManagerProvider, mixpanelProvider, resourcesProvider);
  }
}
