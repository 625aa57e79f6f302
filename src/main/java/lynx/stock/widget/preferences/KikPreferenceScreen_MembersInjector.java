/*
 * Dagger members injector that sets the inherited component field of a KikPreferenceScreen from a
 * MetricsReporter provider on each injectMembers call; create is its only factory.
 */
package lynx.stock.widget.preferences;

import javax.inject.Provider;

import dagger.MembersInjector;
import kik.core.interfaces.MetricsReporter;

public final class KikPreferenceScreen_MembersInjector implements MembersInjector<KikPreferenceScreen> {
  private final Provider<MetricsReporter> componentProvider;

  /**
   * The assert rejects a null provider only when assertions are enabled.
   */
  private KikPreferenceScreen_MembersInjector(Provider<MetricsReporter> componentProvider) {
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  @Override
  public void injectMembers(KikPreferenceScreen instance) {
    // A null target throws before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.component = componentProvider.get();
  }

  public static MembersInjector<KikPreferenceScreen> create(Provider<MetricsReporter> componentProvider) {    return new KikPreferenceScreen_MembersInjector(componentProvider);
  }
}
