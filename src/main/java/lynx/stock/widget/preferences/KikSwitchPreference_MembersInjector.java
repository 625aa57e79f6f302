/*
 * Dagger members injector for KikSwitchPreference that fills component with a MetricsReporter and
 * reporter with an IReporter, asking both providers again on every injectMembers call. create
 * wraps the two providers.
 */
package lynx.stock.widget.preferences;

import com.elrorel.kik.analytics.IReporter;

import javax.inject.Provider;

import dagger.MembersInjector;
import kik.core.interfaces.MetricsReporter;

public final class KikSwitchPreference_MembersInjector implements MembersInjector<KikSwitchPreference> {
  private final Provider<MetricsReporter> componentProvider;

  private final Provider<IReporter> reporterProvider;

  /**
   * The asserts only run with assertions enabled; otherwise a null provider fails at the first
   * injectMembers.
   */
  private KikSwitchPreference_MembersInjector(Provider<MetricsReporter> componentProvider, Provider<IReporter> reporterProvider) {
    assert componentProvider != null;
    this.componentProvider = componentProvider;
    assert reporterProvider != null;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public void injectMembers(KikSwitchPreference instance) {
    // A null target throws before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.component = componentProvider.get();
    instance.reporter = reporterProvider.get();
  }

  public static MembersInjector<KikSwitchPreference> create(Provider<MetricsReporter> componentProvider, Provider<IReporter> reporterProvider) {    return new KikSwitchPreference_MembersInjector(componentProvider, reporterProvider);
  }
}
