/*
 * Dagger members injector for GroupChatSearchResult. create stores five providers, and
 * injectMembers fills six fields with one get() call per field. The tracker provider is read
 * twice. The roster store goes into the field named userRepository and the group store into
 * groupRepository, so the field names do not mirror the provider types.
 */
package lynx.stock.chat.vm.chats.search;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.zenlafen.stock.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.GroupStore;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.StreamSource;

public final class GroupChatsSearchResultViewModel_MembersInjector implements MembersInjector<GroupChatSearchResult> {
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<RosterStore> rosterProvider;
  private final Provider<GroupStore> chatStoreProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<StreamSource<Bitmap>> bitmapProvider;

  @Override
  public final void injectMembers(GroupChatSearchResult instance) {
    // A null target fails before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mixpanel = mixpanelProvider.get();
    instance.userRepository = rosterProvider.get();
    instance.groupRepository = chatStoreProvider.get();
    instance.resources = resourcesProvider.get();
    // mixpanel and unusedMixpanel come from separate get() calls on the same provider, so they
    // may differ if the provider is unscoped.
    instance.unusedMixpanel = mixpanelProvider.get();
    instance.imageLoader = bitmapProvider.get();
  }

  private GroupChatsSearchResultViewModel_MembersInjector(Provider<Mixpanel> mixpanelProvider,
      Provider<RosterStore> rosterProvider, Provider<GroupStore> chatStoreProvider,
      Provider<Resources> resourcesProvider, Provider<StreamSource<Bitmap>> bitmapProvider) {  
    // Each assert is checked only with assertions enabled; with them off, a null provider is kept
    // and fails only when injectMembers calls it.
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert rosterProvider != null;
    this.rosterProvider = rosterProvider;
    assert chatStoreProvider != null;
    this.chatStoreProvider = chatStoreProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert bitmapProvider != null;
    this.bitmapProvider = bitmapProvider;
  }

  /**
   * The only way to obtain this injector, since the constructor is private.
   */
  public static MembersInjector<GroupChatSearchResult> create(Provider<Mixpanel> mixpanelProvider,
      Provider<RosterStore> rosterProvider, Provider<GroupStore> chatStoreProvider,
      Provider<Resources> resourcesProvider, Provider<StreamSource<Bitmap>> bitmapProvider) {  
    return new GroupChatsSearchResultViewModel_MembersInjector(mixpanelProvider, rosterProvider, chatStoreProvider, resourcesProvider, bitmapProvider);
  }
}
