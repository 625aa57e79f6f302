/*
 * Dagger members injector for ReportDialogViewModel: create stores four Providers, and
 * injectMembers writes one value from each into the view model's injected fields. The
 * constructor's assert checks run only when the JVM enables assertions, so otherwise a null
 * provider surfaces later as a NullPointerException in injectMembers.
 */
package lynx.stock.chat.vm;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;

import kik.core.interfaces.IConversation;
import kik.core.interfaces.RosterStore;

public final class ReportDialogViewModel_MembersInjector implements MembersInjector<ReportDialogViewModel> {
  private final Provider<Mixpanel> mixpanelProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<IConversation> conversationProvider;
  private final Provider<RosterStore> chatServiceProvider;

  private ReportDialogViewModel_MembersInjector(
      Provider<Mixpanel> mixpanelProvider,
      Provider<Resources> resourcesProvider,
      Provider<IConversation> conversationProvider,
      Provider<RosterStore> chatServiceProvider) {
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert conversationProvider != null;
    this.conversationProvider = conversationProvider;
    assert chatServiceProvider != null;
    this.chatServiceProvider = chatServiceProvider;
  }

  public static MembersInjector<ReportDialogViewModel> create(
      Provider<Mixpanel> mixpanelProvider,
      Provider<Resources> resourcesProvider,
      Provider<IConversation> conversationProvider,
      Provider<RosterStore> chatServiceProvider) {
    return new ReportDialogViewModel_MembersInjector(
        mixpanelProvider, resourcesProvider, conversationProvider, chatServiceProvider);
  }
  
  @Override
  public void injectMembers(ReportDialogViewModel instance) {
    // A null instance is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider for a value, so whether two view models share an instance
    // depends on how each provider is scoped.
    instance.mixpanel = mixpanelProvider.get();
    instance.resources = resourcesProvider.get();
    instance.conversation = conversationProvider.get();
    instance.chatService = chatServiceProvider.get();
  }
}
