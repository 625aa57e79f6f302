package lynx.stock.chat.fragment.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.UserStore;

import lynx.stock.chat.fragment.KikScopedDialogFragment_MembersInjector;

/**
 * Fills the injected fields of EditNameFragment. The base-class services go first, then
 * accountManager and contactManager.
 */
public final class EditNameFragment_MembersInjector implements MembersInjector<EditNameFragment>
{
  private final Provider<LocalStorage> servicesProvider;
  private final Provider<UserStore> accountManagerProvider;
  private final Provider<RosterStore> contactManagerProvider;

  private EditNameFragment_MembersInjector(Provider<LocalStorage> paramProvider, Provider<UserStore> paramProvider1, Provider<RosterStore> paramProvider2)
  {
    // These null checks run only when assertions are enabled; otherwise a null provider only fails
    // at injection time.
    assert (paramProvider != null);
    this.servicesProvider = paramProvider;
    assert (paramProvider1 != null);
    this.accountManagerProvider = paramProvider1;
    assert (paramProvider2 != null);
    this.contactManagerProvider = paramProvider2;
  }

  @Override
  public final void injectMembers(EditNameFragment paramEditNameFragment)
  {
    // A null target is rejected outright instead of being silently skipped.
    if (paramEditNameFragment == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    KikScopedDialogFragment_MembersInjector.injectServices(paramEditNameFragment, this.servicesProvider);
    paramEditNameFragment.accountManager = this.accountManagerProvider.get();
    paramEditNameFragment.contactManager = this.contactManagerProvider.get();
  }

  public static MembersInjector<EditNameFragment> create(Provider<LocalStorage> paramProvider, Provider<UserStore> paramProvider1, Provider<RosterStore> paramProvider2)
  {
    return new EditNameFragment_MembersInjector(paramProvider, paramProvider1, paramProvider2);
  }
}
