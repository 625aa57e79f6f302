/*
 * Profile action item that opens the screen for creating a new group when tapped. It is built with
 * the jid of the profile it sits on, gets its fields from the component when attached, and shows a
 * fixed title string from resources.
 */
package lynx.stock.chat.vm.profile.profileactionvm;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.zenlafen.stock.Mixpanel;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import lynx.stock.R;
import lynx.stock.chat.vm.AddGroupViewModel;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.vm.profile.BaseProfileViewModel;
import lynx.stock.videochat.VideoChatSession;

import rx.Observable;

/**
 * Opens the start-a-group screen from the profile of the jid.
 */
public class StartGroupActionItemViewModel extends BaseProfileViewModel {
    @Inject
    Mixpanel mixpanel;
    @Inject
    VideoChatSession videoChat;
    @Inject
    UserDirectory users;
    final Jid jid;

    public StartGroupActionItemViewModel(@Nonnull Jid jid) {
        this.jid = jid;
    }

    @Override
    public final void attach(CoreComponent component, ViewModelHost host) {
        // Fields are injected from the component first, then the base attach takes the component
        // and host.
        component.injectStartGroupActionItemViewModel(this);
        super.attach(component, host);
    }

    @Override
    public final Observable<String> getTitle() {
        return Observable.just(getString(R.string.title_start_group));
    }

    @Override
    public final void onTapped() {
        // Navigates, through the navigator the base class provides, to a new AddGroupViewModel
        // built with no arguments.
        getNavigator().navigateTo(new AddGroupViewModel());
    }
}
