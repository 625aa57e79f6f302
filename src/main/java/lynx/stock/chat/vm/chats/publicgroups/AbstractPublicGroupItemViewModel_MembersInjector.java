/*
 * Dagger members injector that fills the domainService field of an
 * AbstractPublicGroupItemViewModel from a provider; create builds it, and injectMembers takes a
 * fresh value from the provider on each call.
 */
package lynx.stock.chat.vm.chats.publicgroups;

import dagger.MembersInjector;

import com.fenterex.core.domain.groups.MemberLookup;

import javax.inject.Provider;

public final class AbstractPublicGroupItemViewModel_MembersInjector implements MembersInjector<AbstractPublicGroupItemViewModel> {
  private final Provider<MemberLookup> domainProvider;

  private AbstractPublicGroupItemViewModel_MembersInjector(Provider<MemberLookup> domainProvider) {
    assert domainProvider != null;
    this.domainProvider = domainProvider;
  }

  @Override
  public void injectMembers(AbstractPublicGroupItemViewModel instance) {
    // A null target is rejected with an explicit message before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.domainService = domainProvider.get();
  }

  public static MembersInjector<AbstractPublicGroupItemViewModel> create(Provider<MemberLookup> domainProvider) {
    return new AbstractPublicGroupItemViewModel_MembersInjector(domainProvider);
  }
}
