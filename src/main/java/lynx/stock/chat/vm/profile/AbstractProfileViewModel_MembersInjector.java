/*
 * Dagger members injector that stores six providers when constructed and, on each injectMembers
 * call, takes one value from each provider and writes it into the target. The resources go through
 * the shared injectResources helper first. The other five values are then assigned directly to
 * fields of the AbstractProfileViewModel.
 */
package lynx.stock.chat.vm.profile;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.core.domain.users.UserController;
import com.fenterex.core.domain.users.UserDirectory;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;

import kik.core.interfaces.EventStreamSource;
import kik.core.interfaces.IConversation;

import lynx.stock.chat.vm.AbstractResourceViewModel_MembersInjector;

/**
 * Fills the shared profile dependencies on an AbstractProfileViewModel.
 */
public final class AbstractProfileViewModel_MembersInjector implements MembersInjector {

    @Override public void injectMembers(final Object o) {
        final AbstractProfileViewModel instance = (AbstractProfileViewModel) o;
        // A null target passes the cast, so this explicit check rejects it; a target of another
        // type fails at the cast before reaching here.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AbstractResourceViewModel_MembersInjector.injectResources(instance,  resourcesProvider);
        // Every injection calls get() on each of the five providers again, so injecting the same
        // object twice asks each provider twice.
        instance.mixpanel = mixpanelProvider.get();
        instance.conversations = conversationProvider.get();
        instance.imageProvider = avatarProvider.get();
        instance.userDirectory = userProvider.get();
        instance.userController = userControllerProvider.get();
    }

    private Provider<Resources> resourcesProvider ;
    private  Provider<Mixpanel> mixpanelProvider;
    private Provider<IConversation> conversationProvider ;
    private  Provider<EventStreamSource<Bitmap>> avatarProvider ;
    private  Provider<UserDirectory> userProvider;
    private Provider<UserController> userControllerProvider;

    /**
     * This constructor is public and does no null checks, so a null provider shows up only as a
     * NullPointerException inside injectMembers, at the first get() on it.
     */
    public AbstractProfileViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<IConversation> conversationProvider, Provider<EventStreamSource<Bitmap>> avatarProvider, Provider<UserDirectory> userProvider, Provider<UserController> userControllerProvider) {
        this.resourcesProvider = resourcesProvider;
        this.mixpanelProvider = mixpanelProvider;
        this.conversationProvider = conversationProvider;
        this.avatarProvider = avatarProvider;
        this.userProvider = userProvider;
        this.userControllerProvider = userControllerProvider;
    }

}
