package lynx.stock.widget.preferences;

import javax.inject.Provider;

import dagger.MembersInjector;
import kik.core.interfaces.MetricsReporter;

/**
 * Sets only the inherited MetricsReporter field. Subclasses with injected fields of their own use
 * their own injectors.
 */
public final class KikModalPreference_MembersInjector implements MembersInjector<KikModalPreference> {
  private final Provider<MetricsReporter> componentProvider;

  private KikModalPreference_MembersInjector(Provider<MetricsReporter> componentProvider) {
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  @Override
  public void injectMembers(KikModalPreference instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.component = componentProvider.get();
  }

  public static MembersInjector<KikModalPreference> create(Provider<MetricsReporter> componentProvider) {    return new KikModalPreference_MembersInjector(componentProvider);
  }
}
