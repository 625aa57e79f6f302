/*
 * Dagger members injector that sets the component field of a KikPreference from a MetricsReporter
 * provider, calling get() afresh on every injectMembers call.
 */
package lynx.stock.widget.preferences;

import javax.inject.Provider;

import dagger.MembersInjector;
import kik.core.interfaces.MetricsReporter;

public final class KikPreference_MembersInjector implements MembersInjector<KikPreference> {
  private final Provider<MetricsReporter> componentProvider;

  private KikPreference_MembersInjector(Provider<MetricsReporter> componentProvider) {
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  @Override
  public void injectMembers(KikPreference instance) {
    // A null target throws a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.component = componentProvider.get();
  }

  public static MembersInjector<KikPreference> create(Provider<MetricsReporter> componentProvider) {    return new KikPreference_MembersInjector(componentProvider);
  }
}
