/*
 * Builds ConversationCallToActionHelper instances from four injected providers. The constructor is
 * private, so create is the only way to make this factory. Each get asks every provider for a
 * value and returns a fresh helper, keeping nothing between calls.
 */
package lynx.stock.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.LocalStorage;
import kik.core.manager.DeepLinkManager;

public final class ConversationCallToActionHelper_Factory implements Factory
{
  private final Provider<IAddressBookIntegration> addressBookIntegrationProvider;
  private final Provider<LocalStorage> keyValueStoreProvider;
  private final Provider<ExperimentManager> experimentsProvider;
  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  @Override
  public final Object get()
  {
    // No caching here: two get calls produce two helpers, each holding whatever the providers hand
    // out at that moment, passed in the helper's constructor parameter order.
    return new ConversationCallToActionHelper(this.addressBookIntegrationProvider.get(), this.keyValueStoreProvider.get(), this.experimentsProvider.get(), this.deepLinkManagerProvider.get());
  }

  private ConversationCallToActionHelper_Factory(Provider<IAddressBookIntegration> addressBookIntegrationProvider, Provider<LocalStorage> keyValueStoreProvider, Provider<ExperimentManager> experimentsProvider, Provider<DeepLinkManager> deepLinkManagerProvider)
  {
    // These checks act only when the JVM runs with assertions enabled; otherwise a null provider
    // is stored and fails later when get dereferences it.
    assert (addressBookIntegrationProvider != null);
    this.addressBookIntegrationProvider = addressBookIntegrationProvider;
    assert (keyValueStoreProvider != null);
    this.keyValueStoreProvider = keyValueStoreProvider;
    assert (experimentsProvider != null);
    this.experimentsProvider = experimentsProvider;
    assert (deepLinkManagerProvider != null);
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  public static Factory<ConversationCallToActionHelper> create(Provider<IAddressBookIntegration> addressBookIntegrationProvider, Provider<LocalStorage> keyValueStoreProvider, Provider<ExperimentManager> experimentsProvider, Provider<DeepLinkManager> deepLinkManagerProvider)
  {
    return new ConversationCallToActionHelper_Factory(addressBookIntegrationProvider, keyValueStoreProvider, experimentsProvider, deepLinkManagerProvider);
  }
}
