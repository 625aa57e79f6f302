/*
 * View model for an empty list of public groups. After attach has injected a flag store and a
 * tracker, a helper tap records an event, waits for the store's first flag and binds a toggle row
 * to the navigator. The row's checked state is the flag inverted. The row is built only inside the
 * success callback, so nothing is bound until the flag's promise succeeds.
 */
package lynx.stock.chat.vm.conversations.emptyview;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.PromiseCallback;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.storage.OneTimeUseFlagStore;

import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.ToggleRow;
import lynx.stock.chat.vm.ViewModelHost;

public final class PublicGroupsEmptyViewViewModel extends BaseViewModel implements EmptyViewListener
{
    @Inject
    OneTimeUseFlagStore kikCore;
    @Inject
    Mixpanel mixpanel;
    
    @Override
    public void attach(final CoreComponent coreComponent, final ViewModelHost viewModelHost) {
        super.attach(coreComponent, viewModelHost);
        // Fills both injected fields; onHelperTapped dereferences them, so it must not run before
        // attach.
        coreComponent.injectPublicGroupsEmptyViewViewModel(this);
    }
    
    @Override
    public void onHelperTapped() {
        this.mixpanel.track("Public Groups Empty List Helper Tapped").includeDefaults().send();
        // The event is sent before the flag is read, so it is recorded even if the promise never
        // succeeds; only the success path is handled here.
        this.kikCore.getFlagOne().addListener(new PromiseCallback<Boolean>() {
            @Override
            public void succeeded(final Boolean b) {
                PublicGroupsEmptyViewViewModel.this.getNavigator().bindViewModel(new ToggleRow() {
                    @Override
                    public String getLabel() {
                        return "Empty Chat List";
                    }
                    
                    @Override
                    public String getSubtitle() {
                        return null;
                    }
                    
                    @Override
                    public boolean isChecked() {
                        // Uses the value captured from the callback: true gives an unchecked row
                        // and false a checked one. A null value would throw on unboxing when
                        // isChecked is called.
                        return !b;
                    }
                });
            }
        });
    }
}
