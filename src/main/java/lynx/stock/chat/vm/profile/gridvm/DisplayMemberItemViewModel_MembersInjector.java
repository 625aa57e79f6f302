/*
 * Dagger members injector for ChatInfoViewModel. The resources provider goes to injectResources,
 * and the bitmap avatar loader provider fills avatarLoader.
 */
package lynx.stock.chat.vm.profile.gridvm;

import android.content.res.Resources;
import android.graphics.Bitmap;

import javax.inject.Provider;

import dagger.MembersInjector;
import kik.core.interfaces.StringStreamMapper;
import lynx.stock.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class DisplayMemberItemViewModel_MembersInjector implements MembersInjector {
    private final Provider<Resources> resourcesProvider;
    private final Provider<StringStreamMapper<Bitmap>> avatarLoaderProvider;

    @Override
    public final void injectMembers(Object obj) {
        // A null argument passes this cast and is rejected by the check after it. Any other type
        // throws ClassCastException.
        ChatInfoViewModel instance = (ChatInfoViewModel) obj;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // No resources field is assigned directly, unlike several injectors in this package.
        // Resources reach the instance only through injectResources.
        AbstractResourceViewModel_MembersInjector.injectResources(instance, this.resourcesProvider);
        instance.avatarLoader = this.avatarLoaderProvider.get();
    }

    private DisplayMemberItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<StringStreamMapper<Bitmap>> avatarLoaderProvider) {
        // The asserts are skipped when assertions are disabled, leaving a null provider to fail at
        // its first get().
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert avatarLoaderProvider != null;
        this.avatarLoaderProvider = avatarLoaderProvider;
    }

    public static MembersInjector<ChatInfoViewModel> create(Provider<Resources> resourcesProvider, Provider<StringStreamMapper<Bitmap>> avatarLoaderProvider) {
        return new DisplayMemberItemViewModel_MembersInjector(resourcesProvider, avatarLoaderProvider);
    }
}
