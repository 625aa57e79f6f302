/*
 * Dagger members injector for ChatsSearchResultsViewModel. create wraps three providers, and
 * injectMembers sets the conversation, roster and group-store fields with one get() call each, in
 * that order. Instances come only from the static create factory, since the constructor is
 * private.
 */
package lynx.stock.chat.vm.chats.search;

import javax.inject.Provider;

import dagger.MembersInjector;
import kik.core.interfaces.GroupStore;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.RosterStore;

public final class ChatsSearchResultsViewModel_MembersInjector implements MembersInjector<ChatsSearchResultsViewModel> {
  private final Provider<IConversation> conversationProvider;
  private final Provider<RosterStore> rosterProvider;
  private final Provider<GroupStore> chatStoreProvider;

  @Override
  public final void injectMembers(ChatsSearchResultsViewModel instance) {
    // A null target fails before any provider is called, so no field is half-set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.conversation = conversationProvider.get();
    instance.roster = rosterProvider.get();
    instance.chatStore = chatStoreProvider.get();
  }

  private ChatsSearchResultsViewModel_MembersInjector(Provider<IConversation> conversationProvider,
      Provider<RosterStore> rosterProvider, Provider<GroupStore> chatStoreProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails at the first injectMembers call.
    assert conversationProvider != null;
    this.conversationProvider = conversationProvider;
    assert rosterProvider != null;
    this.rosterProvider = rosterProvider;
    assert chatStoreProvider != null;
    this.chatStoreProvider = chatStoreProvider;
  }

  public static MembersInjector<ChatsSearchResultsViewModel> create(Provider<IConversation> conversationProvider,
      Provider<RosterStore> rosterProvider, Provider<GroupStore> chatStoreProvider) {  
    return new ChatsSearchResultsViewModel_MembersInjector(conversationProvider, rosterProvider, chatStoreProvider);
  }
}
