/*
 * Dagger members injector that fills the metricsReporter and userStore fields of a HelpPreference
 * from two providers. create builds it, and each injectMembers call takes a fresh get() from both
 * providers and writes the results straight onto the instance.
 */
package lynx.stock.widget.preferences;

import javax.inject.Provider;

import dagger.MembersInjector;
import kik.core.interfaces.MetricsReporter;
import kik.core.interfaces.UserStore;

public final class HelpPreference_MembersInjector implements MembersInjector<HelpPreference> {
  private final Provider<MetricsReporter> componentProvider;

  private final Provider<UserStore> dependencyProvider;

  private HelpPreference_MembersInjector(Provider<MetricsReporter> componentProvider, Provider<UserStore> dependencyProvider) {
    // The asserts reject null providers only when assertions are enabled; otherwise a null
    // provider fails at the first get() in injectMembers.
    assert componentProvider != null;
    this.componentProvider = componentProvider;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(HelpPreference instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.metricsReporter = componentProvider.get();
    instance.userStore = dependencyProvider.get();
  }

  public static MembersInjector<HelpPreference> create(Provider<MetricsReporter> componentProvider, Provider<UserStore> dependencyProvider) {    return new HelpPreference_MembersInjector(componentProvider, dependencyProvider);
  }
}
