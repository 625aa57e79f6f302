/*
 * Dagger members injector for GroupUserOptionsViewModel, wired from nine providers through create.
 * injectMembers casts and null-checks the target, then hands the resources provider to
 * injectResources. It then sets ten fields, one get() per field, in the order the assignments
 * appear. Two providers feed more than one place: the mixpanel provider fills both mixpanel and
 * analytics, and the resources provider serves injectResources and the resources field.
 */
package lynx.stock.chat.vm.profile.gridvm;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.core.domain.groups.GroupOperations;
import com.fenterex.core.domain.groups.MemberLookup;
import com.fenterex.core.domain.users.UserController;
import com.fenterex.core.domain.users.UserDirectory;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;
import kik.core.interfaces.EventStreamSource;
import lynx.stock.chat.vm.AbstractResourceViewModel_MembersInjector;
import lynx.stock.chat.vm.profile.CutesyTextProvider;
import lynx.stock.videochat.VideoChatSession;

public final class MemberItemViewModel_MembersInjector implements MembersInjector {
    /**
     * Each provider is stored and queried on every injectMembers call. Every injected instance
     * gets what the provider returns at that moment, not a value cached here.
     */
    private final Provider<Resources> resourcesProvider;
    private final Provider<Mixpanel> mixpanelProvider;
    private final Provider<UserDirectory> userDirectoryProvider;
    private final Provider<UserController> userControllerProvider;
    private final Provider<MemberLookup> memberLookupProvider;
    private final Provider<GroupOperations> groupOperationsProvider;
    private final Provider<EventStreamSource<Bitmap>> avatarLoaderProvider;
    private final Provider<CutesyTextProvider> cutesyTextsProvider;
    private final Provider<VideoChatSession> videoChatSessionProvider;

    @Override
    public final void injectMembers(Object obj) {
        // The cast comes before the null check, so null is caught below while a wrong type throws
        // ClassCastException here.
        GroupUserOptionsViewModel instance = (GroupUserOptionsViewModel) obj;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AbstractResourceViewModel_MembersInjector.injectResources(instance, this.resourcesProvider);
        instance.mixpanel = this.mixpanelProvider.get();
        instance.resources = this.resourcesProvider.get();
        // Provider and field names differ: user directory to userRepository, member lookup to
        // groupDataController, group operations to groupController, avatar loader to avatarLoader,
        // cutesy texts to errorTextProvider, and video chat session to videoChatController.
        instance.userRepository = this.userDirectoryProvider.get();
        instance.userController = this.userControllerProvider.get();
        instance.groupDataController = this.memberLookupProvider.get();
        instance.groupController = this.groupOperationsProvider.get();
        instance.avatarLoader = this.avatarLoaderProvider.get();
        // mixpanel and analytics come from separate get() calls on the same provider. They refer
        // to one object only when the provider hands out a shared instance.
        instance.analytics = this.mixpanelProvider.get();
        instance.errorTextProvider = this.cutesyTextsProvider.get();
        instance.videoChatController = this.videoChatSessionProvider.get();
    }

    private MemberItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<UserDirectory> userDirectoryProvider, Provider<UserController> userControllerProvider, Provider<MemberLookup> memberLookupProvider, Provider<GroupOperations> groupOperationsProvider, Provider<EventStreamSource<Bitmap>> avatarLoaderProvider, Provider<CutesyTextProvider> cutesyTextsProvider, Provider<VideoChatSession> videoChatSessionProvider) {
        // These asserts run only with assertions enabled. Otherwise a null provider is stored and
        // fails at its first get().
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert mixpanelProvider != null;
        this.mixpanelProvider = mixpanelProvider;
        assert userDirectoryProvider != null;
        this.userDirectoryProvider = userDirectoryProvider;
        assert userControllerProvider != null;
        this.userControllerProvider = userControllerProvider;
        assert memberLookupProvider != null;
        this.memberLookupProvider = memberLookupProvider;
        assert groupOperationsProvider != null;
        this.groupOperationsProvider = groupOperationsProvider;
        assert avatarLoaderProvider != null;
        this.avatarLoaderProvider = avatarLoaderProvider;
        assert cutesyTextsProvider != null;
        this.cutesyTextsProvider = cutesyTextsProvider;
        assert videoChatSessionProvider != null;
        this.videoChatSessionProvider = videoChatSessionProvider;
    }

    /**
     * The nine provider types are all distinct, so swapping two arguments here fails to compile
     * rather than miswiring fields.
     */
    public static MembersInjector<GroupUserOptionsViewModel> create(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<UserDirectory> userDirectoryProvider, Provider<UserController> userControllerProvider, Provider<MemberLookup> memberLookupProvider, Provider<GroupOperations> groupOperationsProvider, Provider<EventStreamSource<Bitmap>> avatarLoaderProvider, Provider<CutesyTextProvider> cutesyTextsProvider, Provider<VideoChatSession> videoChatSessionProvider) {
        return new MemberItemViewModel_MembersInjector(resourcesProvider, mixpanelProvider, userDirectoryProvider, userControllerProvider, memberLookupProvider, groupOperationsProvider, avatarLoaderProvider, cutesyTextsProvider, videoChatSessionProvider);
    }
}
