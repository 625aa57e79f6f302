/*
 * A contact profile view model keyed by a Jid. attach injects the repositories and looks up the
 * roster contact, so attach must run before any observable is built. getFlagStates pairs the
 * fetched registration date with the friend state and runs both through ActionAvailableFunc.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.core.network.xmpp.jid.Jid;

import javax.inject.Inject;

import kik.core.chat.profile.IContactProfileRepository;
import kik.core.datatypes.Contact;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.RosterStore;

import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.TimestampedViewModel;
import lynx.stock.chat.vm.ViewModelHost;

import rx.Observable;

public final class ContactProfileViewModel extends BaseViewModel implements
        TimestampedViewModel {

    private final Jid jid;
    @Inject
    IContactProfileRepository profileRepository;
    @Inject
    ExperimentManager experiments;
    @Inject
    protected RosterStore roster;
    @Inject
    UserDirectory userDirectory;
    /**
     * Set in attach from the roster, and read later by ActionAvailableFunc.
     */
    Contact contact;

    public ContactProfileViewModel(Jid jid) {
        this.jid = jid;
    }

    @Override
    public void attach(CoreComponent cmp, ViewModelHost host) {
        super.attach(cmp, host);

        // Injection must come before the roster lookup below, because roster is an injected field.
        cmp.injectContactProfileViewModel(this);

        contact = roster.getContactOrNull(jid.toString(), true);
    }

    @Override
    public Observable<Long> getTimestamps() {

        // A fetched profile maps to its registration millis. An error maps to -1 and an empty
        // result also gives -1, so downstream code sees one Long in every case, for example
        // 1500000000000 or -1.
        return profileRepository.fetchProfile(jid)
                .map(ProfileIdFunc.getInstance())
                .onErrorReturn(MinusOneFunc.getInstance())
                .defaultIfEmpty(-1L);
    }

    @Override
    public Observable<Boolean> getFlagStates() {
        // combineLatest emits once both sources have emitted, and again each time either one does.
        // This calls getTimestamps again, which builds a separate fetch chain.
        return Observable.combineLatest(
                getTimestamps(),
                userDirectory.isFriend(jid),
                ActionAvailableFunc.create(this)
        );
    }


}
