/*
 * Dagger members injector that gives a ToggleViewModel its resources by passing the stored
 * Resources provider to the shared injectResources helper; it sets no other fields.
 */
package lynx.stock.chat.vm.profile;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.MembersInjector;

import lynx.stock.chat.vm.AbstractResourceViewModel_MembersInjector;

public  final class AbstractToggleItemViewModel_MembersInjector implements MembersInjector {

    public AbstractToggleItemViewModel_MembersInjector(Provider<Resources> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    @Override public final void injectMembers(final Object o) {
        final ToggleViewModel instance = (ToggleViewModel) o;
        // A null target survives the cast, so this check supplies the descriptive
        // NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AbstractResourceViewModel_MembersInjector.injectResources(instance,  resourcesProvider);

    }

    private Provider<Resources> resourcesProvider ;
}
