/*
 * Dagger members injector for GroupMemberViewModel, built through create from four providers.
 * injectMembers null-checks the target and passes the resources provider to injectResources. It
 * then sets mixpanel and resources, declared on AbstractGroupMemberViewModel, before the
 * subclass's own avatarSource and userRepository.
 */
package lynx.stock.chat.vm.profile.gridvm;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.core.domain.users.UserDirectory;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;
import kik.core.interfaces.EventStreamSource;
import lynx.stock.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class MyMemberItemViewModel_MembersInjector implements MembersInjector {
    private final Provider<Resources> resourcesProvider;
    private final Provider<Mixpanel> mixpanelProvider;
    private final Provider<EventStreamSource<Bitmap>> avatarSourceProvider;
    private final Provider<UserDirectory> userDirectoryProvider;

    @Override
    public final void injectMembers(Object obj) {
        // A null argument passes this cast and is rejected by the check below. Any other type
        // throws ClassCastException.
        GroupMemberViewModel instance = (GroupMemberViewModel) obj;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AbstractResourceViewModel_MembersInjector.injectResources(instance, this.resourcesProvider);
        instance.mixpanel = this.mixpanelProvider.get();
        // This is a second get() on the resources provider, after the one made through
        // injectResources. The two are the same object only if the provider shares its instance.
        instance.resources = this.resourcesProvider.get();
        instance.avatarSource = this.avatarSourceProvider.get();
        // GroupMemberViewModel.attach uses userRepository to fetch the member's user info stream,
        // and observeAvatar reads avatarSource.
        instance.userRepository = this.userDirectoryProvider.get();
    }

    private MyMemberItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<EventStreamSource<Bitmap>> avatarSourceProvider, Provider<UserDirectory> userDirectoryProvider) {
        // The asserts run only with assertions enabled. Otherwise a null provider is stored and
        // fails at the first injection.
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert mixpanelProvider != null;
        this.mixpanelProvider = mixpanelProvider;
        assert avatarSourceProvider != null;
        this.avatarSourceProvider = avatarSourceProvider;
        assert userDirectoryProvider != null;
        this.userDirectoryProvider = userDirectoryProvider;
    }

    public static MembersInjector<GroupMemberViewModel> create(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<EventStreamSource<Bitmap>> avatarSourceProvider, Provider<UserDirectory> userDirectoryProvider) {
        return new MyMemberItemViewModel_MembersInjector(resourcesProvider, mixpanelProvider, avatarSourceProvider, userDirectoryProvider);
    }
}
