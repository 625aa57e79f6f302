/*
 * Dagger MembersInjector that fills the two @Inject fields of SuggestedChatsListViewModel from
 * providers. It calls each provider on every injectMembers. Instances come only through create,
 * since the constructor is private.
 */
package lynx.stock.chat.vm.chats;

import javax.inject.Provider;

import dagger.MembersInjector;
import kik.core.interfaces.ExperimentManager;
import lynx.stock.chat.SuggestedChatsManager;

public final class SuggestedChatsListViewModel_MembersInjector
        implements MembersInjector<SuggestedChatsListViewModel> {
    private final Provider<SuggestedChatsManager> chatRepositoryProvider;

    private final Provider<ExperimentManager> userRepositoryProvider;

    @Override
    public void injectMembers(SuggestedChatsListViewModel instance) {
        if (instance == null) {
            // A null target fails at once with a message, before any provider is called.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are package-private, so this same-package class assigns them directly.
        instance.chatRepository = chatRepositoryProvider.get();
        instance.userRepository = userRepositoryProvider.get();
    }

    private SuggestedChatsListViewModel_MembersInjector(
            Provider<SuggestedChatsManager> chatRepositoryProvider,
            Provider<ExperimentManager> userRepositoryProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // is stored and fails later, in injectMembers.
        assert chatRepositoryProvider != null;
        this.chatRepositoryProvider = chatRepositoryProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<SuggestedChatsListViewModel> create(
            Provider<SuggestedChatsManager> chatRepositoryProvider,
            Provider<ExperimentManager> userRepositoryProvider) {
        return new SuggestedChatsListViewModel_MembersInjector(chatRepositoryProvider,
                                                               userRepositoryProvider);
    }
}
