/*
 * Dagger members injector for SearchResultItemViewModel: it holds four providers. On every
 * injectMembers call it copies one value from each into the domainService, resources, bitmapSource
 * and mixpanel fields, in that order. Both the private constructor and create take the providers
 * in the order member lookup, resources, bitmap mapper, Mixpanel.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import android.content.res.Resources;
import android.graphics.Bitmap;

import dagger.MembersInjector;

import com.fenterex.core.domain.groups.MemberLookup;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import kik.core.interfaces.StringStreamMapper;

public final class PublicGroupSearchingItemViewModel_MembersInjector implements MembersInjector<SearchResultItemViewModel> {
  private final Provider<MemberLookup> memberLookupProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<StringStreamMapper<Bitmap>> bitmapSourceProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private PublicGroupSearchingItemViewModel_MembersInjector(Provider<MemberLookup> memberLookupProvider, Provider<Resources> resourcesProvider, Provider<StringStreamMapper<Bitmap>> bitmapSourceProvider, Provider<Mixpanel> mixpanelProvider) {
    // The asserts run only with assertions enabled; without them, a null provider is kept and the
    // failure moves to the first injectMembers call.
    assert memberLookupProvider != null;
    this.memberLookupProvider = memberLookupProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert bitmapSourceProvider != null;
    this.bitmapSourceProvider = bitmapSourceProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public void injectMembers(SearchResultItemViewModel instance) {
    // Rejecting a null instance first means no provider is consulted for a call that would fail
    // anyway.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.domainService = memberLookupProvider.get();
    instance.resources = resourcesProvider.get();
    instance.bitmapSource = bitmapSourceProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }

  public static MembersInjector<SearchResultItemViewModel> create(Provider<MemberLookup> memberLookupProvider, Provider<Resources> resourcesProvider, Provider<StringStreamMapper<Bitmap>> bitmapSourceProvider, Provider<Mixpanel> mixpanelProvider) {
    return new PublicGroupSearchingItemViewModel_MembersInjector(memberLookupProvider, resourcesProvider, bitmapSourceProvider, mixpanelProvider);
  }
}
