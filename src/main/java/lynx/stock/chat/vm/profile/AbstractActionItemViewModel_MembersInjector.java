/*
 * Dagger members injector that gives a BaseProfileViewModel its resources dependency by passing
 * the stored Resources provider to AbstractResourceViewModel_MembersInjector.injectResources. The
 * constructor is private, so instances come from create.
 */
package lynx.stock.chat.vm.profile;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.MembersInjector;

import lynx.stock.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class AbstractActionItemViewModel_MembersInjector implements MembersInjector {

    @Override public final void injectMembers(final Object o) {
        final BaseProfileViewModel instance = (BaseProfileViewModel) o;
        // Casting null succeeds, so this check turns a null target into a NullPointerException
        // with a clear message; a target of another type fails earlier with ClassCastException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AbstractResourceViewModel_MembersInjector.injectResources(instance,  resourcesProvider);
    }

    private AbstractActionItemViewModel_MembersInjector( final Provider<Resources> resourcesProvider)
    {
        // Checked only when assertions are enabled.
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    private final Provider<Resources> resourcesProvider ;

    public static MembersInjector<BaseProfileViewModel> create(final Provider<Resources> resourcesProvider) {

        return new AbstractActionItemViewModel_MembersInjector(resourcesProvider);
    }
}
