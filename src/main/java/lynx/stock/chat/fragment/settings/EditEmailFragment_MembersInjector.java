package lynx.stock.chat.fragment.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.UserStore;

import lynx.stock.chat.fragment.KikScopedDialogFragment_MembersInjector;

/**
 * Fills the injected fields of EditEmailFragment. The base-class services go first, then
 * accountManager and communication.
 */
public final class EditEmailFragment_MembersInjector implements MembersInjector<EditEmailFragment>
{
  private final Provider<LocalStorage> servicesProvider;
  private final Provider<UserStore> accountManagerProvider;
  private final Provider<ICommunication> communicationProvider;

  private EditEmailFragment_MembersInjector(Provider<LocalStorage> paramProvider, Provider<UserStore> paramProvider1, Provider<ICommunication> paramProvider2)
  {
    // These null checks run only when assertions are enabled; otherwise a null provider only fails
    // at injection time.
    assert (paramProvider != null);
    this.servicesProvider = paramProvider;
    assert (paramProvider1 != null);
    this.accountManagerProvider = paramProvider1;
    assert (paramProvider2 != null);
    this.communicationProvider = paramProvider2;
  }

  @Override
  public final void injectMembers(EditEmailFragment paramEditEmailFragment)
  {
    // A null target is rejected outright instead of being silently skipped.
    if (paramEditEmailFragment == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    KikScopedDialogFragment_MembersInjector.injectServices(paramEditEmailFragment, this.servicesProvider);
    paramEditEmailFragment.accountManager = this.accountManagerProvider.get();
    paramEditEmailFragment.communication = this.communicationProvider.get();
  }

  public static MembersInjector<EditEmailFragment> create(Provider<LocalStorage> paramProvider, Provider<UserStore> paramProvider1, Provider<ICommunication> paramProvider2)
  {
    return new EditEmailFragment_MembersInjector(paramProvider, paramProvider1, paramProvider2);
  }
}
