/*
 * Dagger members injector for GifWidgetViewModel, the widest of these injectors. It holds seven
 * providers, and each injectMembers call asks each of them once. It writes the resource helper,
 * Resources, ICommunication, Mixpanel, RosterStore, ExperimentManager and JoinGifTrayHelper into
 * the view model's fields. Instances come only from the static create factory, whose parameter
 * order matches the constructor. The constructor asserts each provider is non-null when Java
 * assertions are enabled.
 */
package lynx.stock.gifs.vm;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.RosterStore;

import lynx.stock.chat.JoinGifTrayHelper;
import lynx.stock.util.GifWidgetResourceProvider;

public final class GifWidgetViewModel_MembersInjector implements MembersInjector<GifWidgetViewModel> {
  /**
   * Supplies the GifWidgetResourceProvider that fills widgetResourceProvider.
   */
  private final Provider<GifWidgetResourceProvider> utilProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<ICommunication> communicationProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  /**
   * Despite its name, this provider yields the RosterStore written to rosterStore.
   */
  private final Provider<RosterStore> sessionProvider;
  /**
   * Despite its name, this provider yields the ExperimentManager written to experimentManager.
   */
  private final Provider<ExperimentManager> storeProvider;
  private final Provider<JoinGifTrayHelper> gifTrayHelperProvider;

  /**
   * The order of the seven parameters matters: create passes them through by position. Swapping
   * two providers of the same type, such as the Resources and ICommunication ones if their types
   * ever matched, would go unnoticed by the compiler.
   */
  private GifWidgetViewModel_MembersInjector(Provider<GifWidgetResourceProvider> utilProvider, Provider<Resources> resourcesProvider, Provider<ICommunication> communicationProvider, Provider<Mixpanel> mixpanelProvider, Provider<RosterStore> sessionProvider, Provider<ExperimentManager> storeProvider, Provider<JoinGifTrayHelper> gifTrayHelperProvider) {
    assert utilProvider != null;
    this.utilProvider = utilProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert communicationProvider != null;
    this.communicationProvider = communicationProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert gifTrayHelperProvider != null;
    this.gifTrayHelperProvider = gifTrayHelperProvider;
  }

  @Override
  public void injectMembers(GifWidgetViewModel instance) {
    // A null target throws NullPointerException before any of the seven providers is asked, so no
    // partially injected state can arise from it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled one provider at a time in declaration order. If one get call throws, the
    // fields before it are already set and the rest stay as they were.
    instance.widgetResourceProvider = utilProvider.get();
    instance.resources = resourcesProvider.get();
    instance.communication = communicationProvider.get();
    instance.mixpanel = mixpanelProvider.get();
    instance.rosterStore = sessionProvider.get();
    instance.experimentManager = storeProvider.get();
    instance.joinGifTrayHelper = gifTrayHelperProvider.get();
  }

  public static MembersInjector<GifWidgetViewModel> create(Provider<GifWidgetResourceProvider> utilProvider, Provider<Resources> resourcesProvider, Provider<ICommunication> communicationProvider, Provider<Mixpanel> mixpanelProvider, Provider<RosterStore> sessionProvider, Provider<ExperimentManager> storeProvider, Provider<JoinGifTrayHelper> gifTrayHelperProvider) {
    return new GifWidgetViewModel_MembersInjector(utilProvider, resourcesProvider, communicationProvider, mixpanelProvider, sessionProvider, storeProvider, gifTrayHelperProvider);
  }
}
