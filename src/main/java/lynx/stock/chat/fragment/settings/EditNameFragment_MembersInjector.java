/*
 * Dagger members injector for EditNameFragment, built by create from three providers.
 * injectMembers rejects a null instance, has the KikScopedDialogFragment injector set the
 * inherited services field first, then assigns accountManager and contactManager from provider
 * get() calls made on each injection.
 */
package lynx.stock.chat.fragment.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.UserStore;

import lynx.stock.chat.fragment.KikScopedDialogFragment_MembersInjector;

public final class EditNameFragment_MembersInjector implements MembersInjector<EditNameFragment>
{
  private final Provider<LocalStorage> servicesProvider;
  private final Provider<UserStore> accountManagerProvider;
  private final Provider<RosterStore> contactManagerProvider;

  private EditNameFragment_MembersInjector(Provider<LocalStorage> servicesProvider, Provider<UserStore> accountManagerProvider, Provider<RosterStore> contactManagerProvider)
  {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert (servicesProvider != null);
    this.servicesProvider = servicesProvider;
    assert (accountManagerProvider != null);
    this.accountManagerProvider = accountManagerProvider;
    assert (contactManagerProvider != null);
    this.contactManagerProvider = contactManagerProvider;
  }

  @Override
  public final void injectMembers(EditNameFragment instance)
  {
    // A null instance is rejected before any provider is queried.
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Base-class members are injected before this class's own fields.
    KikScopedDialogFragment_MembersInjector.injectServices(instance, this.servicesProvider);
    instance.accountManager = this.accountManagerProvider.get();
    instance.contactManager = this.contactManagerProvider.get();
  }

  public static MembersInjector<EditNameFragment> create(Provider<LocalStorage> servicesProvider, Provider<UserStore> accountManagerProvider, Provider<RosterStore> contactManagerProvider)
  {
    return new EditNameFragment_MembersInjector(servicesProvider, accountManagerProvider, contactManagerProvider);
  }
}
