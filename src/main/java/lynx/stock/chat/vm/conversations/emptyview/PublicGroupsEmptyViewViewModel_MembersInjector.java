/*
 * Dagger members injector for PublicGroupsEmptyViewViewModel that writes its flag-store field and
 * its tracker field from the two providers passed to create.
 */
package lynx.stock.chat.vm.conversations.emptyview;

import com.zenlafen.stock.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

import kik.core.storage.OneTimeUseFlagStore;

public final class PublicGroupsEmptyViewViewModel_MembersInjector implements MembersInjector<PublicGroupsEmptyViewViewModel> {
    private final Provider<OneTimeUseFlagStore> kikCoreProvider;
    private final Provider<Mixpanel> mixpanelProvider;
    
    /**
     * The parameter order, flag store then tracker, must match the private constructor this
     * forwards to.
     */
    public static MembersInjector<PublicGroupsEmptyViewViewModel> create(final Provider<OneTimeUseFlagStore> kikCoreProvider, final Provider<Mixpanel> mixpanelProvider) {
        return new PublicGroupsEmptyViewViewModel_MembersInjector(kikCoreProvider, mixpanelProvider);
    }
    
    @Override
    public void injectMembers(final PublicGroupsEmptyViewViewModel publicGroupsEmptyViewViewModel) {
        // Rejecting a null target before any get() means a failed call reads no provider.
        if (publicGroupsEmptyViewViewModel == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks both providers again; whether repeated injections share instances depends
        // on the providers' scopes.
        publicGroupsEmptyViewViewModel.kikCore = this.kikCoreProvider.get();
        publicGroupsEmptyViewViewModel.mixpanel = this.mixpanelProvider.get();
    }
    
    private PublicGroupsEmptyViewViewModel_MembersInjector(final Provider<OneTimeUseFlagStore> kikCoreProvider, final Provider<Mixpanel> mixpanelProvider) {
        // These asserts take effect only when assertions are enabled.
        assert kikCoreProvider != null;
        this.kikCoreProvider = kikCoreProvider;
        assert mixpanelProvider != null;
        this.mixpanelProvider = mixpanelProvider;
    }
}
