/*
 * Handles the helper tap on an empty list view: once attached it receives its tracker, and a tap
 * records an event and asks the navigator to load the bundle named "empty-chat-list".
 */
package lynx.stock.chat.vm.conversations.emptyview;

import com.fenterex.components.CoreComponent;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.NamedItem;
import lynx.stock.chat.vm.ViewModelHost;

public final class AddressBookEmptyViewViewModel extends BaseViewModel implements EmptyViewListener
{
    @Inject
    Mixpanel mixpanel;
    
    @Override
    public void attach(final CoreComponent coreComponent, final ViewModelHost viewModelHost) {
        super.attach(coreComponent, viewModelHost);
        // Fills the mixpanel field; onHelperTapped dereferences it, so a tap handled before attach
        // would throw a NullPointerException.
        coreComponent.injectAddressBookEmptyViewViewModel(this);
    }
    
    @Override
    public void onHelperTapped() {
        this.mixpanel.track("ABM Empty List Helper Tapped").includeDefaults().send();
        // The anonymous NamedItem supplies only a name, so that string is all loadBundle receives
        // from here.
        this.getNavigator().loadBundle(new NamedItem() {
            @Override
            public String getName() {
                return "empty-chat-list";
            }
        });
    }
}
