/*
 * Dagger members injector that sets the mixpanel field of AddressBookEmptyViewViewModel from a
 * provider held since construction.
 */
package lynx.stock.chat.vm.conversations.emptyview;

import com.zenlafen.stock.Mixpanel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressBookEmptyViewViewModel_MembersInjector implements MembersInjector<AddressBookEmptyViewViewModel> {
    private final Provider<Mixpanel> mixpanelProvider;
    
    /**
     * This is the only way to build the injector, because the constructor is private.
     */
    public static MembersInjector<AddressBookEmptyViewViewModel> create(final Provider<Mixpanel> mixpanelProvider) {
        return new AddressBookEmptyViewViewModel_MembersInjector(mixpanelProvider);
    }
    
    @Override
    public void injectMembers(final AddressBookEmptyViewViewModel addressBookEmptyViewViewModel) {
        // A null target fails with a NullPointerException before the provider is read.
        if (addressBookEmptyViewViewModel == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        addressBookEmptyViewViewModel.mixpanel = this.mixpanelProvider.get();
    }
    
    private AddressBookEmptyViewViewModel_MembersInjector(final Provider<Mixpanel> mixpanelProvider) {
        // This check runs only when assertions are enabled; otherwise a null provider is stored
        // and fails later at get().
        assert mixpanelProvider != null;
        this.mixpanelProvider = mixpanelProvider;
    }
}
