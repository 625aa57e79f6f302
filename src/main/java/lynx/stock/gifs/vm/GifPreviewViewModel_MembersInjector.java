/*
 * Dagger members injector for GifPreviewViewModel. On each injectMembers call it writes a
 * GifLoader, a Mixpanel instance and an ExperimentManager into the gifLoader, mixpanel and
 * experimentManager fields. The static create factory is the only way to build it. Its constructor
 * asserts that all three providers are non-null when assertions are on.
 */
package lynx.stock.gifs.vm;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;

import kik.core.interfaces.ExperimentManager;

import lynx.stock.gifs.GifLoader;

public final class GifPreviewViewModel_MembersInjector implements MembersInjector<GifPreviewViewModel> {
  private final Provider<GifLoader> gifProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  /**
   * Despite its name, this provider yields the ExperimentManager that fills experimentManager.
   */
  private final Provider<ExperimentManager> communicationProvider;

  private GifPreviewViewModel_MembersInjector(Provider<GifLoader> gifProvider, Provider<Mixpanel> mixpanelProvider, Provider<ExperimentManager> communicationProvider) {
    assert gifProvider != null;
    this.gifProvider = gifProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert communicationProvider != null;
    this.communicationProvider = communicationProvider;
  }

  @Override
  public void injectMembers(GifPreviewViewModel instance) {
    // A null view model throws NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gifLoader = gifProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.experimentManager = communicationProvider.get();
  }

  public static MembersInjector<GifPreviewViewModel> create(Provider<GifLoader> gifProvider, Provider<Mixpanel> mixpanelProvider, Provider<ExperimentManager> communicationProvider) {
    return new GifPreviewViewModel_MembersInjector(gifProvider, mixpanelProvider, communicationProvider);
  }
}
