/*
 * Generic Dagger members injector that sets the resources field on any AbstractGifPageViewModel,
 * whatever its item and data type parameters. It asks the Resources provider again on each
 * injectMembers call.
 */
package lynx.stock.gifs.vm;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.MembersInjector;

import lynx.stock.chat.vm.IdentifiedViewModel;

public final class AbstractGifPageViewModel_MembersInjector<ItemViewModel extends IdentifiedViewModel, DataType> implements MembersInjector<AbstractGifPageViewModel<ItemViewModel, DataType>> {
  private Provider<Resources> resourcesProvider;

  /**
   * No assertion checks the provider here, so a null provider only shows up as a
   * NullPointerException when injectMembers calls get.
   */
  public AbstractGifPageViewModel_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(AbstractGifPageViewModel<ItemViewModel, DataType> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.resources = resourcesProvider.get();
  }
}
