package lynx.stock.chat.vm.profile.profileactionvm;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.core.domain.users.info.UserInfo;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.zenlafen.stock.Mixpanel;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import lynx.stock.R;
import lynx.stock.chat.vm.ViewModelHost;
import lynx.stock.chat.vm.profile.BaseProfileViewModel;
import lynx.stock.scan.ScanManager;
import lynx.stock.scan.model.ScanSource;
import lynx.stock.util.SponsoredUsersManager;

import rx.Observable;
import rx.functions.Action1;

/**
 * "Start Chatting" on the profile of someone not yet among one's contacts (reached by a scan,
 * a search or a group): a tap hands the user's current info to the profile, which adds the
 * contact or starts the chat.
 */
public class StartChattingActionItemViewModel extends BaseProfileViewModel {
    @Inject
    Mixpanel mixpanel;
    @Inject
    ScanManager scan;
    @Inject
    UserDirectory users;
    @Inject
    SponsoredUsersManager sponsoredUsers;
    final Jid jid;
    final ScanSource scanSource;
    private final Action1<UserInfo> onStart;

    public StartChattingActionItemViewModel(@Nonnull Jid jid, ScanSource scanSource, @Nonnull Action1<UserInfo> onStart) {
        this.jid = jid;
        this.scanSource = scanSource;
        this.onStart = onStart;
    }

    @Override
    public final void attach(CoreComponent component, ViewModelHost host) {
        component.injectStartChattingActionItemViewModel(this);
        super.attach(component, host);
    }

    @Override
    public final Observable<String> getTitle() {
        return Observable.just(getString(R.string.title_start_chatting));
    }

    @Override
    public final void onTapped() {
        getSubscriptions().add(this.users.getUserInfo(this.jid).first().subscribe(this.onStart));
    }
}
