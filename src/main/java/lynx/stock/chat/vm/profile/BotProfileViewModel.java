/*
 * Shows a bot's profile on screen. attach injects the repositories and starts the profile fetch
 * for the jid. Each observe method derives its value from that one profile stream, so they work
 * only after attach; before it botProfile is null and they throw.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.domain.users.UserDirectory;
import com.fenterex.core.network.xmpp.jid.Jid;

import javax.inject.Inject;

import kik.core.chat.profile.BotProfile;
import kik.core.chat.profile.IBotProfileRepository;

import lynx.stock.chat.vm.BaseViewModel;
import lynx.stock.chat.vm.ViewModelHost;

import rx.Observable;

public final class BotProfileViewModel extends BaseViewModel implements BotProfileState {
    @Inject
    IBotProfileRepository botRepository;
    @Inject
    UserDirectory userRepository;
    private Observable<BotProfile> botProfile;
    private final Jid jid;

    public BotProfileViewModel(Jid jid) {
        this.jid = jid;
    }

    @Override
    public final void attach(CoreComponent component, ViewModelHost host) {
        super.attach(component, host);
        component.injectBotProfileViewModel(this);
        // Must follow injection, because botRepository is set by the component call just above.
        this.botProfile = this.botRepository.fetchProfile(this.jid);
    }

    @Override
    public final Observable<Boolean> observeEnabled() {
        // Emits only after both sources have emitted. It gives true when the user is not a friend
        // and the bot has at least one rating.
        return Observable.combineLatest(this.userRepository.isFriend(this.jid), this.botProfile.map(HasActiveStatusFunc.getInstance()), AndNotFunc.getInstance());
    }

    @Override
    public final Observable<Float> observeScore() {
        return this.botProfile.map(StatusScoreExtractor.getInstance());
    }

    @Override
    public final Observable<String> observeSubtitle() {
        // Example: a profile with 12 ratings gives 12, then "(12)"; a profile with no rating gives
        // "(0)".
        return this.botProfile.map(StatusCountExtractor.getInstance()).map(CountFormatter.getInstance());
    }
}
