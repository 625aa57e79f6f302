/*
 * Dagger members injector that sets the rosterStore field of a MessageFilterHandler from a
 * RosterStore provider.
 */
package lynx.stock.chat.vm.messaging;

import javax.inject.Provider;

import dagger.MembersInjector;

import kik.core.interfaces.RosterStore;

/**
 * Despite the class name, the type argument is MessageFilterHandler, the only type accepted.
 */
public final class BotMessageRecencyProvider_MembersInjector implements MembersInjector<MessageFilterHandler> {
    private final Provider<RosterStore> userProvider;
    
    public static MembersInjector<MessageFilterHandler> create(final Provider<RosterStore> provider) {
        return new BotMessageRecencyProvider_MembersInjector(provider);
    }
    
    @Override
    public void injectMembers(final MessageFilterHandler baseMessageFilter) {
        if (baseMessageFilter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The RosterStore is read again on each call, so whether a second injection stores the
        // same instance depends on the provider's scope.
        baseMessageFilter.rosterStore = this.userProvider.get();
    }
    
    private BotMessageRecencyProvider_MembersInjector(final Provider<RosterStore> userProvider) {
        // This check is enforced only when assertions are enabled.
        assert userProvider != null;
        this.userProvider = userProvider;
    }
}
