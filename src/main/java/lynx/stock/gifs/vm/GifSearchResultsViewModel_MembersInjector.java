/*
 * Dagger members injector for GifSearchResultsViewModel. Each injectMembers call asks the
 * Resources, Mixpanel and ICommunication providers for values and sets the resources, mixpanel and
 * communication fields that search analytics and the view model rely on. Instances come only from
 * create. The private constructor asserts the providers are non-null when assertions are enabled.
 */
package lynx.stock.gifs.vm;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;

import kik.core.interfaces.ICommunication;

public final class GifSearchResultsViewModel_MembersInjector implements MembersInjector<GifSearchResultsViewModel> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  /**
   * Supplies the ICommunication whose isRunning value is reported in failed-search events.
   */
  private final Provider<ICommunication> communicationProvider;

  private GifSearchResultsViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<ICommunication> communicationProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert communicationProvider != null;
    this.communicationProvider = communicationProvider;
  }

  @Override
  public void injectMembers(GifSearchResultsViewModel instance) {
    // A null target throws NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.resources = resourcesProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.communication = communicationProvider.get();
  }

  public static MembersInjector<GifSearchResultsViewModel> create(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<ICommunication> communicationProvider) {
    return new GifSearchResultsViewModel_MembersInjector(resourcesProvider, mixpanelProvider, communicationProvider);
  }
}
