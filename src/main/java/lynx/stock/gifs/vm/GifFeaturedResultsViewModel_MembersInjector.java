/*
 * Dagger members injector for GifFeaturedResultsViewModel. Each injectMembers call pulls a fresh
 * value from its Resources, Mixpanel and ICommunication providers and writes them to the
 * resources, mixpanel and communication fields. Instances come only from the static create
 * factory. The private constructor asserts that every provider is non-null when assertions are
 * enabled.
 */
package lynx.stock.gifs.vm;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;

import kik.core.interfaces.ICommunication;

public final class GifFeaturedResultsViewModel_MembersInjector implements MembersInjector<GifFeaturedResultsViewModel> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  /**
   * Supplies the ICommunication stored in the view model's communication field.
   */
  private final Provider<ICommunication> communicationProvider;

  private GifFeaturedResultsViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<ICommunication> communicationProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert communicationProvider != null;
    this.communicationProvider = communicationProvider;
  }

  @Override
  public void injectMembers(GifFeaturedResultsViewModel instance) {
    // Injecting into null throws NullPointerException, so none of the three providers is asked for
    // a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.resources = resourcesProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.communication = communicationProvider.get();
  }

  public static MembersInjector<GifFeaturedResultsViewModel> create(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<ICommunication> communicationProvider) {
    return new GifFeaturedResultsViewModel_MembersInjector(resourcesProvider, mixpanelProvider, communicationProvider);
  }
}
