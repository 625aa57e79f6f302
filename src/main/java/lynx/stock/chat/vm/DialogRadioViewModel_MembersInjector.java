/*
 * A Dagger members injector, obtained through create, that sets the conversation field of a
 * DialogOptionsViewModel from an IConversation provider. Each injection asks the provider again,
 * so whether instances share one conversation depends on how the provider is scoped.
 */
package lynx.stock.chat.vm;

import javax.inject.Provider;

import dagger.MembersInjector;
import kik.core.interfaces.IConversation;

public final class DialogRadioViewModel_MembersInjector implements MembersInjector<DialogOptionsViewModel> {
  private final Provider<IConversation> conversationProvider;

  private DialogRadioViewModel_MembersInjector(Provider<IConversation> conversationProvider) { 
    assert conversationProvider != null;
    this.conversationProvider = conversationProvider;
  }

  public static MembersInjector<DialogOptionsViewModel> create(Provider<IConversation> conversationProvider) {    
      return new DialogRadioViewModel_MembersInjector(conversationProvider);
  }

  @Override
  public void injectMembers(DialogOptionsViewModel instance) {    
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.conversation = conversationProvider.get();
  }


}
