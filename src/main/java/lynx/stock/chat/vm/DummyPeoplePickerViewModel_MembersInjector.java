/*
 * A members injector whose public constructor takes a RosterStore provider and which sets the
 * userService field of an IdListViewModel; a null instance throws NullPointerException.
 */
package lynx.stock.chat.vm;

import javax.inject.Provider;

import dagger.MembersInjector;
import kik.core.interfaces.RosterStore;

public final class DummyPeoplePickerViewModel_MembersInjector implements MembersInjector<IdListViewModel> {
  private Provider<RosterStore> walletProvider;

  public DummyPeoplePickerViewModel_MembersInjector(Provider<RosterStore> walletProvider) {
    this.walletProvider = walletProvider;
  }

  @Override
  public void injectMembers(IdListViewModel instance) {    
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userService = walletProvider.get();
  }
}
