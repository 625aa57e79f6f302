/*
 * Fills an UnblockViewModel from five providers. Resources go through the shared
 * resource-view-model helper, and the analytics, error text, conversation and roster values are
 * assigned directly on each injectMembers call.
 */
package lynx.stock.chat.vm.profile;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import kik.core.interfaces.IConversation;
import kik.core.interfaces.RosterStore;

import lynx.stock.chat.vm.AbstractResourceViewModel_MembersInjector;

import dagger.MembersInjector;

public final class UnblockActionItemViewModel_MembersInjector
    implements MembersInjector<UnblockViewModel> {
  /**
   * The arguments are passed to the constructor by position, so both parameter lists must keep the
   * same order.
   */
  public static MembersInjector<UnblockViewModel> create(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<CutesyTextProvider> errorMessagesProvider, Provider<IConversation> conversationProvider, Provider<RosterStore> rosterStoreProvider){

    
    return new UnblockActionItemViewModel_MembersInjector(resourcesProvider, mixpanelProvider, errorMessagesProvider, conversationProvider, rosterStoreProvider);
  }

  @Override
  public void injectMembers(UnblockViewModel instance) {
  if (instance == null) {
    throw new NullPointerException("Cannot inject members into a null reference");
  }
    // Resources are injected through the base helper first, like the other resource view models
    // here.
    AbstractResourceViewModel_MembersInjector.injectResources(instance, resourcesProvider);
    instance.mixpanel = mixpanelProvider.get();
    // errorMessages holds the CutesyTextProvider, and conversation the IConversation.
    instance.errorMessages = errorMessagesProvider.get();
    instance.conversation = conversationProvider.get();
    // service is the field that receives the RosterStore.
    instance.service = rosterStoreProvider.get();
  }
  
  /**
   * The assert lines take effect only with assertions enabled. Without them, a null provider is
   * kept and fails when injectMembers calls get() on it.
   */
  private UnblockActionItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<CutesyTextProvider> errorMessagesProvider, Provider<IConversation> conversationProvider, Provider<RosterStore> rosterStoreProvider) {  
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert errorMessagesProvider != null;
    this.errorMessagesProvider = errorMessagesProvider;
    assert conversationProvider != null;
    this.conversationProvider = conversationProvider;
    assert rosterStoreProvider != null;
    this.rosterStoreProvider = rosterStoreProvider;
  }
  
  private final Provider<Resources> resourcesProvider;
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<CutesyTextProvider> errorMessagesProvider;
  private final Provider<IConversation> conversationProvider;
  private final Provider<RosterStore> rosterStoreProvider;
  

}
