/*
 * Fills eight dependency fields of an existing ResponseStickerListViewModel from eight providers
 * captured by createInjector. Each injectMembers call asks every provider for one value in a fixed
 * order and assigns it straight to the matching field. Several provider names don't match the
 * field they feed. experimentManagerProvider feeds abTest, conversationsProvider (a RosterStore)
 * feeds userStore, and userProvider (a LocalStorage) feeds preferences.
 */
package lynx.stock.chat.vm.widget;

import dagger.MembersInjector;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.ItemListProvider;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.StickerPackStore;
import kik.core.interfaces.RosterStore;

public final class StickerStaticListViewModel_MembersInjector implements MembersInjector<ResponseStickerListViewModel> {
  private final Provider<StickerPackStore> packStoreProvider;
  private final Provider<KikVolleyImageLoader> imageLoaderProvider;
  private final Provider<ExperimentManager> experimentManagerProvider;
  private final Provider<IConversation> conversationProvider;
  private final Provider<RosterStore> conversationsProvider;
  private final Provider<LocalStorage> userProvider;
  /**
   * An ItemListProvider that becomes the target's stickerResponseSource.
   */
  private final Provider<ItemListProvider> stickerResponseSourceProvider;
  private final Provider<Mixpanel> mixpanelProvider;

  /**
   * Asserts guard each of the eight providers only when assertions are enabled; with them off, a
   * null provider is stored and throws at its first get() in injectMembers.
   */
  private StickerStaticListViewModel_MembersInjector(Provider<StickerPackStore> packStoreProvider, Provider<KikVolleyImageLoader> imageLoaderProvider, Provider<ExperimentManager> experimentManagerProvider, Provider<IConversation> conversationProvider, Provider<RosterStore> conversationsProvider, Provider<LocalStorage> userProvider, Provider<ItemListProvider> stickerResponseSourceProvider, Provider<Mixpanel> mixpanelProvider) {
    assert packStoreProvider != null;
    this.packStoreProvider = packStoreProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert experimentManagerProvider != null;
    this.experimentManagerProvider = experimentManagerProvider;
    assert conversationProvider != null;
    this.conversationProvider = conversationProvider;
    assert conversationsProvider != null;
    this.conversationsProvider = conversationsProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert stickerResponseSourceProvider != null;
    this.stickerResponseSourceProvider = stickerResponseSourceProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public final void injectMembers(ResponseStickerListViewModel instance) {
    // The null check comes first, so a null target throws with no provider queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The eight gets run one after another; if one throws, fields already set stay set and the
    // rest keep their prior values.
    instance.packStore = packStoreProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.abTest = experimentManagerProvider.get();
    instance.conversation = conversationProvider.get();
    instance.userStore = conversationsProvider.get();
    instance.preferences = userProvider.get();
    instance.stickerResponseSource = stickerResponseSourceProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }

  /**
   * Each parameter has a distinct Provider type, so a call with arguments in the wrong order fails
   * to compile.
   */
  public static MembersInjector<ResponseStickerListViewModel> createInjector(Provider<StickerPackStore> packStoreProvider, Provider<KikVolleyImageLoader> imageLoaderProvider, Provider<ExperimentManager> experimentManagerProvider, Provider<IConversation> conversationProvider, Provider<RosterStore> conversationsProvider, Provider<LocalStorage> userProvider, Provider<ItemListProvider> stickerResponseSourceProvider, Provider<Mixpanel> mixpanelProvider) {
    return new StickerStaticListViewModel_MembersInjector(packStoreProvider, imageLoaderProvider, experimentManagerProvider, conversationProvider, conversationsProvider, userProvider, stickerResponseSourceProvider, mixpanelProvider);
  }
}
