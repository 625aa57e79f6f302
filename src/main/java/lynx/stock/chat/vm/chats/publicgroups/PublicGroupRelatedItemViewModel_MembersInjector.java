/*
 * Dagger members injector for RelatedGroupItemViewModel: it holds five providers. On each
 * injectMembers call it writes one value from each into the domainService, resources,
 * bitmapSource, hashtagImageSource and mixpanel fields. The provider named
 * hashtagImageSourceProvider supplies an ExperimentManager, so the hashtagImageSource field
 * receives that type. Instances come only from create, whose parameters run in the same order as
 * the constructor's.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import android.content.res.Resources;
import android.graphics.Bitmap;

import dagger.MembersInjector;

import com.fenterex.core.domain.groups.MemberLookup;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.StringStreamMapper;

public final class PublicGroupRelatedItemViewModel_MembersInjector implements MembersInjector<RelatedGroupItemViewModel> {
  private final Provider<MemberLookup> memberLookupProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<StringStreamMapper<Bitmap>> bitmapSourceProvider;

  private final Provider<ExperimentManager> hashtagImageSourceProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  private PublicGroupRelatedItemViewModel_MembersInjector(Provider<MemberLookup> memberLookupProvider, Provider<Resources> resourcesProvider, Provider<StringStreamMapper<Bitmap>> bitmapSourceProvider, Provider<ExperimentManager> hashtagImageSourceProvider, Provider<Mixpanel> mixpanelProvider) {
    // Each assert guards a provider only when assertions are enabled; with them off, a null
    // provider is stored and fails at injectMembers with a NullPointerException.
    assert memberLookupProvider != null;
    this.memberLookupProvider = memberLookupProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert bitmapSourceProvider != null;
    this.bitmapSourceProvider = bitmapSourceProvider;
    assert hashtagImageSourceProvider != null;
    this.hashtagImageSourceProvider = hashtagImageSourceProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public void injectMembers(RelatedGroupItemViewModel instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.domainService = memberLookupProvider.get();
    instance.resources = resourcesProvider.get();
    instance.bitmapSource = bitmapSourceProvider.get();
    instance.hashtagImageSource = hashtagImageSourceProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }

  public static MembersInjector<RelatedGroupItemViewModel> create(Provider<MemberLookup> memberLookupProvider, Provider<Resources> resourcesProvider, Provider<StringStreamMapper<Bitmap>> bitmapSourceProvider, Provider<ExperimentManager> hashtagImageSourceProvider, Provider<Mixpanel> mixpanelProvider) {
    return new PublicGroupRelatedItemViewModel_MembersInjector(memberLookupProvider, resourcesProvider, bitmapSourceProvider, hashtagImageSourceProvider, mixpanelProvider);
  }
}
