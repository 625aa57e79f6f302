/*
 * A Dagger members injector that fills the resources field of a ResourceViewModel from a Provider.
 * create wraps the provider. injectMembers rejects a null instance, but the static injectResources
 * assigns the same field without that check.
 */
package lynx.stock.chat.vm;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AbstractResourceViewModel_MembersInjector implements MembersInjector<ResourceViewModel> {
  private final Provider<Resources> resourcesProvider;

  private AbstractResourceViewModel_MembersInjector(Provider<Resources> resourcesProvider) { 
    // This assert runs only when assertions are enabled. Otherwise a null provider surfaces later
    // as a NullPointerException on get.
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<ResourceViewModel> create(Provider<Resources> resourcesProvider) {    
      return new AbstractResourceViewModel_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(ResourceViewModel instance) {    
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.resources = resourcesProvider.get();
  }

  public static void injectResources(ResourceViewModel instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
