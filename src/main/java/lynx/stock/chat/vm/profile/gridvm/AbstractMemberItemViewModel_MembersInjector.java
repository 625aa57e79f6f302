/*
 * Dagger members injector for AbstractGroupMemberViewModel. create wraps a Resources provider and
 * a Mixpanel provider, and injectMembers fills the resource base part and then this class's
 * mixpanel and resources fields.
 */
package lynx.stock.chat.vm.profile.gridvm;

import android.content.res.Resources;

import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import dagger.MembersInjector;
import lynx.stock.chat.vm.AbstractResourceViewModel_MembersInjector;

public final class AbstractMemberItemViewModel_MembersInjector implements MembersInjector {
    private final Provider<Resources> resourcesProvider;
    private final Provider<Mixpanel> mixpanelProvider;

    @Override
    public final void injectMembers(Object obj) {
        // The cast comes first, so a null argument passes it and is caught by the check below. An
        // object of any other type throws ClassCastException instead.
        AbstractGroupMemberViewModel instance = (AbstractGroupMemberViewModel) obj;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The resources provider is handed to injectResources and then read again for the
        // resources field, so each injection calls its get() twice.
        AbstractResourceViewModel_MembersInjector.injectResources(instance, this.resourcesProvider);
        instance.mixpanel = this.mixpanelProvider.get();
        instance.resources = this.resourcesProvider.get();
    }

    private AbstractMemberItemViewModel_MembersInjector(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider) {
        // These checks run only with assertions enabled. Otherwise a null provider is stored and
        // fails at the first get().
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert mixpanelProvider != null;
        this.mixpanelProvider = mixpanelProvider;
    }

    public static MembersInjector<AbstractGroupMemberViewModel> create(Provider<Resources> resourcesProvider, Provider<Mixpanel> mixpanelProvider) {
        return new AbstractMemberItemViewModel_MembersInjector(resourcesProvider, mixpanelProvider);
    }
}
