/*
 * Dagger members injector for AddGroupMembersViewModel, built only through create from five
 * providers. injectMembers checks the target and lets injectResources handle the resources part.
 * It then sets four fields from the remaining providers, with one get() each, in the order shown.
 */
package lynx.stock.chat.vm.profile.gridvm;

import android.content.res.Resources;

import com.fenterex.core.domain.groups.GroupOperations;
import com.fenterex.core.domain.users.UserDirectory;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;
import lynx.stock.chat.vm.AbstractResourceViewModel_MembersInjector;
import lynx.stock.chat.vm.profile.CutesyTextProvider;

public final class AddMemberItemViewModel_MembersInjector implements MembersInjector {
    private final Provider<Resources> resourcesProvider;
    private final Provider<UserDirectory> userDirectoryProvider;
    private final Provider<GroupOperations> groupOperationsProvider;
    private final Provider<Mixpanel> mixpanelProvider;
    private final Provider<CutesyTextProvider> cutesyTextProvider;

    @Override
    public final void injectMembers(Object obj) {
        // A null argument passes this cast and is rejected by the check right after it.
        AddGroupMembersViewModel instance = (AddGroupMembersViewModel) obj;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AbstractResourceViewModel_MembersInjector.injectResources(instance, this.resourcesProvider);
        // Provider and field names differ. The user directory goes to userRepo, group operations
        // to chatRepo, and the cutesy text provider to inviteHelper, so a rename on either side
        // must keep this mapping.
        instance.userRepo = this.userDirectoryProvider.get();
        instance.chatRepo = this.groupOperationsProvider.get();
        // No resources field is set directly here; Resources reach the instance only through
        // injectResources.
        instance.mixpanel = this.mixpanelProvider.get();
        instance.inviteHelper = this.cutesyTextProvider.get();
    }

    private AddMemberItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<UserDirectory> userDirectoryProvider, Provider<GroupOperations> groupOperationsProvider, Provider<Mixpanel> mixpanelProvider, Provider<CutesyTextProvider> cutesyTextProvider) {
        // The asserts run only with assertions enabled. Otherwise a null provider is stored and
        // fails at the first injectMembers call.
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert userDirectoryProvider != null;
        this.userDirectoryProvider = userDirectoryProvider;
        assert groupOperationsProvider != null;
        this.groupOperationsProvider = groupOperationsProvider;
        assert mixpanelProvider != null;
        this.mixpanelProvider = mixpanelProvider;
        assert cutesyTextProvider != null;
        this.cutesyTextProvider = cutesyTextProvider;
    }

    /**
     * The class implements raw MembersInjector, so this factory is where callers get an injector
     * typed to AddGroupMembersViewModel. Its argument order must match the constructor's.
     */
    public static MembersInjector<AddGroupMembersViewModel> create(Provider<Resources> resourcesProvider, Provider<UserDirectory> userDirectoryProvider, Provider<GroupOperations> groupOperationsProvider, Provider<Mixpanel> mixpanelProvider, Provider<CutesyTextProvider> cutesyTextProvider) {
        return new AddMemberItemViewModel_MembersInjector(resourcesProvider, userDirectoryProvider, groupOperationsProvider, mixpanelProvider, cutesyTextProvider);
    }
}
