/*
 * Dagger members injector for GifSearchBarViewModel. On every injectMembers call it asks its
 * Resources, Mixpanel and ICommunication providers for values and stores them in the resources,
 * mixpanel and communication fields. Instances are made only through create. The private
 * constructor asserts each provider is non-null when assertions are enabled.
 */
package lynx.stock.gifs.vm;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;

import kik.core.interfaces.ICommunication;

public final class GifSearchBarViewModel_MembersInjector implements MembersInjector<GifSearchBarViewModel> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  /**
   * Supplies the ICommunication written to the view model's communication field.
   */
  private final Provider<ICommunication> communicationProvider;

  private GifSearchBarViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<ICommunication> communicationProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert communicationProvider != null;
    this.communicationProvider = communicationProvider;
  }

  @Override
  public void injectMembers(GifSearchBarViewModel instance) {
    // A null target throws NullPointerException, and no provider is queried for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.resources = resourcesProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.communication = communicationProvider.get();
  }

  public static MembersInjector<GifSearchBarViewModel> create(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<ICommunication> communicationProvider) {
    return new GifSearchBarViewModel_MembersInjector(resourcesProvider, mixpanelProvider, communicationProvider);
  }
}
