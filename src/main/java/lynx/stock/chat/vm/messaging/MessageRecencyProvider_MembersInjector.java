/*
 * Sets the rosterStore field of an existing BaseMessageFilter from one RosterStore provider,
 * calling get() once per injectMembers call. The private constructor is reached only through
 * create, and a null target throws before the provider is read.
 */
package lynx.stock.chat.vm.messaging;

import javax.inject.Provider;

import kik.core.interfaces.RosterStore;

public final class MessageRecencyProvider_MembersInjector implements dagger.MembersInjector<BaseMessageFilter> {
  private final Provider<RosterStore> conversationListProvider;

  private MessageRecencyProvider_MembersInjector(Provider<RosterStore> conversationListProvider) {
      assert conversationListProvider != null;
    this.conversationListProvider = conversationListProvider;
  }

  public static dagger.MembersInjector<BaseMessageFilter> create(Provider<RosterStore> conversationListProvider) {
      return new MessageRecencyProvider_MembersInjector(conversationListProvider);
  }

  @Override
  public void injectMembers(BaseMessageFilter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.rosterStore = conversationListProvider.get();
  }
}
