/*
 * Dagger members injector for KikEmailPreference that writes three fields in one call: the
 * MetricsReporter into component, declared on KikPreference, the UserStore into settings and the
 * ICommunication into communication. create wraps the providers; injectMembers asks each one for a
 * value on every call, in that order.
 */
package lynx.stock.widget.preferences;

import javax.inject.Provider;

import dagger.MembersInjector;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.MetricsReporter;
import kik.core.interfaces.UserStore;

public final class KikEmailPreference_MembersInjector implements MembersInjector<KikEmailPreference> {
  private final Provider<MetricsReporter> componentProvider;

  private final Provider<UserStore> dependencyProvider;

  private final Provider<ICommunication> communicationProvider;

  private KikEmailPreference_MembersInjector(Provider<MetricsReporter> componentProvider, Provider<UserStore> dependencyProvider, Provider<ICommunication> communicationProvider) {
    // These asserts only run with assertions enabled; without them a null provider fails at the
    // first injectMembers.
    assert componentProvider != null;
    this.componentProvider = componentProvider;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
    assert communicationProvider != null;
    this.communicationProvider = communicationProvider;
  }

  @Override
  public void injectMembers(KikEmailPreference instance) {
    // A null target is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.component = componentProvider.get();
    instance.settings = dependencyProvider.get();
    instance.communication = communicationProvider.get();
  }

  public static MembersInjector<KikEmailPreference> create(Provider<MetricsReporter> componentProvider, Provider<UserStore> dependencyProvider, Provider<ICommunication> communicationProvider) {    return new KikEmailPreference_MembersInjector(componentProvider, dependencyProvider, communicationProvider);
  }
}
