/*
 * Dagger members injector for DisplayOnlyMemberItemViewModel, created only through create from
 * four providers. injectMembers rejects a null target and passes the resources provider to
 * injectResources. It then sets five fields in a fixed order: mixpanel, resources, userRepo,
 * bitmapLoader and menuAnalytics.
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

/**
 * Injects DisplayOnlyMemberItemViewModel. mixpanelProvider feeds two fields, mixpanel and
 * menuAnalytics.
 */
public final class DisplayOnlyMemberItemViewModel_MembersInjector implements MembersInjector {
    private final Provider<Resources> resourcesProvider;
    private final Provider<Mixpanel> mixpanelProvider;
    private final Provider<UserDirectory> userDirectoryProvider;
    private final Provider<EventStreamSource<Bitmap>> bitmapLoaderProvider;

    @Override
    public final void injectMembers(Object obj) {
        // The cast runs before the null check. So null reaches the check, while a wrong type
        // throws ClassCastException here.
        DisplayOnlyMemberItemViewModel instance = (DisplayOnlyMemberItemViewModel) obj;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AbstractResourceViewModel_MembersInjector.injectResources(instance, this.resourcesProvider);
        instance.mixpanel = this.mixpanelProvider.get();
        // This is a second get() on the resources provider, after the one made through
        // injectResources. The same shared-instance caveat as for menuAnalytics applies.
        instance.resources = this.resourcesProvider.get();
        instance.userRepo = this.userDirectoryProvider.get();
        instance.bitmapLoader = this.bitmapLoaderProvider.get();
        // This is a separate get() call, so mixpanel and menuAnalytics are the same object only if
        // the provider returns a shared instance.
        instance.menuAnalytics = this.mixpanelProvider.get();
    }

    private DisplayOnlyMemberItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<UserDirectory> userDirectoryProvider, Provider<EventStreamSource<Bitmap>> bitmapLoaderProvider) {
        // The asserts only run with assertions enabled. Without them, a null provider is kept and
        // fails on first use.
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert mixpanelProvider != null;
        this.mixpanelProvider = mixpanelProvider;
        assert userDirectoryProvider != null;
        this.userDirectoryProvider = userDirectoryProvider;
        assert bitmapLoaderProvider != null;
        this.bitmapLoaderProvider = bitmapLoaderProvider;
    }

    /**
     * The constructor is private, so this is the only way in. It returns the injector typed to
     * DisplayOnlyMemberItemViewModel.
     */
    public static MembersInjector<DisplayOnlyMemberItemViewModel> create(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider, Provider<UserDirectory> userDirectoryProvider, Provider<EventStreamSource<Bitmap>> bitmapLoaderProvider) {
        return new DisplayOnlyMemberItemViewModel_MembersInjector(resourcesProvider, mixpanelProvider, userDirectoryProvider, bitmapLoaderProvider);
    }
}
