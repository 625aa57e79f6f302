/*
 * Holds the user info of one jid for a profile screen. attach injects the directory, runs the base
 * attach, then stores the directory's stream for the jid. observeUserInfo returns that stored
 * stream, which is null before attach and is replaced by a fresh lookup if attach runs again.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.core.domain.users.info.UserInfo;
import com.fenterex.core.network.xmpp.jid.Jid;

import javax.inject.Inject;

import lynx.stock.chat.vm.ResourceViewModel;
import lynx.stock.chat.vm.ViewModelHost;

import rx.Observable;

/**
 * The contact section of a user's profile: the user info of the jid, read once attached.
 */
public class ContactInfoViewModel extends ResourceViewModel {
    @Inject
    UserDirectory userDirectory;
    private final Jid jid;
    private Observable<UserInfo> userInfo;

    public ContactInfoViewModel(Jid jid) {
        this.jid = jid;
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        component.injectContactInfoViewModel(this);
        super.attach(component, host);
        this.userInfo = this.userDirectory.getUserInfo(this.jid);
    }

    public Observable<UserInfo> observeUserInfo() {
        return this.userInfo;
    }
}
