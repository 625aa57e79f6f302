/*
 * Dagger members injector that fills three fields of a VideoChatViewController from providers
 * supplied at creation. Field and provider names do not match. sessionProvider fills maskProvider,
 * userManagerProvider fills conversationManager, and chatProvider fills chatController.
 */
package lynx.stock.videochat;

import javax.inject.Provider;

import dagger.MembersInjector;
import kik.core.interfaces.ExperimentManager;
import lynx.stock.chat.AppForegroundSource;
import lynx.stock.masks.MaskListSource;

public final class VideoChatViewController_MembersInjector implements MembersInjector<VideoChatViewController> {
    /**
     * Supplies MaskListSource for the maskProvider field.
     */
    private final Provider<MaskListSource> sessionProvider;
    /**
     * Supplies ExperimentManager for the conversationManager field.
     */
    private final Provider<ExperimentManager> userManagerProvider;
    /**
     * Supplies AppForegroundSource for the chatController field.
     */
    private final Provider<AppForegroundSource> chatProvider;

    @Override
    public final void injectMembers(VideoChatViewController instance) {
        // Fails fast with a clear message instead of a later NullPointerException on a field
        // write.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get is called on every injection, so each provider alone decides whether instances
            // are shared.
            instance.maskProvider = this.sessionProvider.get();
            instance.conversationManager = this.userManagerProvider.get();
            instance.chatController = this.chatProvider.get();
        }
    }

    private VideoChatViewController_MembersInjector(Provider<MaskListSource> sessionProvider, Provider<ExperimentManager> userManagerProvider, Provider<AppForegroundSource> chatProvider) {
        // Asserts run only when assertions are enabled; otherwise a null provider is stored and
        // fails later, at injectMembers.
        assert sessionProvider != null;

        this.sessionProvider = sessionProvider;
        assert userManagerProvider != null;

        this.userManagerProvider = userManagerProvider;
        assert chatProvider != null;

        this.chatProvider = chatProvider;
    }

    /**
     * The only way to build an injector, since the constructor is private.
     */
    public static MembersInjector<VideoChatViewController> create(Provider<MaskListSource> sessionProvider, Provider<ExperimentManager> userManagerProvider, Provider<AppForegroundSource> chatProvider) {
        return new VideoChatViewController_MembersInjector(sessionProvider, userManagerProvider, chatProvider);
    }
}
