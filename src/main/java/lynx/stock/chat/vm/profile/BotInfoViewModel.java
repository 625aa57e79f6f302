/*
 * Holds the bot profile of one jid for a profile screen. attach has the component inject the
 * repository, runs the base attach, then asks the repository for the profile stream.
 * observeBotProfile returns that stored stream, so it gives null if called before attach.
 */
package lynx.stock.chat.vm.profile;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.network.xmpp.jid.Jid;

import javax.inject.Inject;

import kik.core.chat.profile.BotProfile;
import kik.core.chat.profile.IBotProfileRepository;

import lynx.stock.chat.vm.ResourceViewModel;
import lynx.stock.chat.vm.ViewModelHost;

import rx.Observable;

/**
 * The bot section of a profile: the bot profile of the jid, fetched once attached.
 */
public class BotInfoViewModel extends ResourceViewModel {
    @Inject
    IBotProfileRepository botRepository;
    private final Jid jid;
    /**
     * Null until attach. Each later attach replaces it with a new fetch.
     */
    private Observable<BotProfile> botProfile;

    public BotInfoViewModel(Jid jid) {
        this.jid = jid;
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        component.injectBotInfoViewModel(this);
        super.attach(component, host);
        this.botProfile = this.botRepository.fetchProfile(this.jid);
    }

    public Observable<BotProfile> observeBotProfile() {
        return this.botProfile;
    }
}
