/*
 * Tells a profile screen whether one jid is a friend. attach only injects the directory and runs
 * the base attach.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.core.network.xmpp.jid.Jid;

import javax.inject.Inject;

import lynx.stock.chat.vm.ResourceViewModel;
import lynx.stock.chat.vm.ViewModelHost;

import rx.Observable;

/**
 * Details of a profile: whether the jid is a friend, read once attached.
 */
public class ProfileDetailsViewModel extends ResourceViewModel {
    @Inject
    UserDirectory userDirectory;
    private final Jid jid;

    public ProfileDetailsViewModel(Jid jid) {
        this.jid = jid;
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        component.injectProfileDetailsViewModel(this);
        super.attach(component, host);
    }

    /**
     * Nothing is stored here. Each call asks the directory again, so the injection done in attach
     * must come first.
     */
    public Observable<Boolean> observeFriend() {
        return this.userDirectory.isFriend(this.jid);
    }
}
