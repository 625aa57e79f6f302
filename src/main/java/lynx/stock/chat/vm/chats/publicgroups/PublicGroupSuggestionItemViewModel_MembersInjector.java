/*
 * Dagger members injector for SuggestedGroupItemViewModel: four providers feed its domainService,
 * bitmapSource, resources and mixpanel fields, each read afresh on every injectMembers call. The
 * provider named bitmapSourceProvider yields an ExperimentManager, so bitmapSource is filled with
 * that type here. create is the only factory, since the constructor is private.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import android.content.res.Resources;

import dagger.MembersInjector;

import com.fenterex.core.domain.groups.MemberLookup;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import kik.core.interfaces.ExperimentManager;

public final class PublicGroupSuggestionItemViewModel_MembersInjector implements MembersInjector<SuggestedGroupItemViewModel> {
  private final Provider<MemberLookup> memberLookupProvider;

  private final Provider<ExperimentManager> bitmapSourceProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Mixpanel> mixpanelProvider;

  /**
   * Argument order is member lookup, experiment manager, resources, Mixpanel. This differs from
   * the related and search-result injectors, where resources comes second, so call sites cannot be
   * copied between them unchanged.
   */
  private PublicGroupSuggestionItemViewModel_MembersInjector(Provider<MemberLookup> memberLookupProvider, Provider<ExperimentManager> bitmapSourceProvider, Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider) {
    assert memberLookupProvider != null;
    this.memberLookupProvider = memberLookupProvider;
    assert bitmapSourceProvider != null;
    this.bitmapSourceProvider = bitmapSourceProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public void injectMembers(SuggestedGroupItemViewModel instance) {
    // A null instance throws before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.domainService = memberLookupProvider.get();
    instance.bitmapSource = bitmapSourceProvider.get();
    instance.resources = resourcesProvider.get();
    instance.mixpanel = mixpanelProvider.get();
  }

  public static MembersInjector<SuggestedGroupItemViewModel> create(Provider<MemberLookup> memberLookupProvider, Provider<ExperimentManager> bitmapSourceProvider, Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider) {
    return new PublicGroupSuggestionItemViewModel_MembersInjector(memberLookupProvider, bitmapSourceProvider, resourcesProvider, mixpanelProvider);
  }
}
