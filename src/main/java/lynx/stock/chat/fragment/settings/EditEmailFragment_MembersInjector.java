/*
 * Dagger members injector that fills EditEmailFragment's injected fields from three providers.
 * create builds it. injectMembers first lets the KikScopedDialogFragment injector set the
 * inherited services field, then assigns accountManager and communication from provider get()
 * calls made on each injection.
 */
package lynx.stock.chat.fragment.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.UserStore;

import lynx.stock.chat.fragment.KikScopedDialogFragment_MembersInjector;

public final class EditEmailFragment_MembersInjector implements MembersInjector<EditEmailFragment>
{
  private final Provider<LocalStorage> servicesProvider;
  private final Provider<UserStore> accountManagerProvider;
  private final Provider<ICommunication> communicationProvider;

  private EditEmailFragment_MembersInjector(Provider<LocalStorage> servicesProvider, Provider<UserStore> accountManagerProvider, Provider<ICommunication> communicationProvider)
  {
    // These asserts only run when Java assertions are enabled, so otherwise a null provider is
    // stored and fails later at get().
    assert (servicesProvider != null);
    this.servicesProvider = servicesProvider;
    assert (accountManagerProvider != null);
    this.accountManagerProvider = accountManagerProvider;
    assert (communicationProvider != null);
    this.communicationProvider = communicationProvider;
  }

  @Override
  public final void injectMembers(EditEmailFragment instance)
  {
    // A null instance is rejected before any provider is queried.
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Base-class members are injected before this class's own fields.
    KikScopedDialogFragment_MembersInjector.injectServices(instance, this.servicesProvider);
    instance.accountManager = this.accountManagerProvider.get();
    instance.communication = this.communicationProvider.get();
  }

  public static MembersInjector<EditEmailFragment> create(Provider<LocalStorage> servicesProvider, Provider<UserStore> accountManagerProvider, Provider<ICommunication> communicationProvider)
  {
    return new EditEmailFragment_MembersInjector(servicesProvider, accountManagerProvider, communicationProvider);
  }
}
