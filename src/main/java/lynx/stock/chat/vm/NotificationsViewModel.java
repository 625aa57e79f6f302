/*
 * Shows and changes one contact's mute setting. attach injects the services, then reads the roster
 * contact for the jid to fill the muted flag and the title. setMuted is the single path that sends
 * requests to the conversation, and the tap and both toggle actions all go through it. busy, muted
 * and title are BehaviorSubjects, so a view that subscribes gets the current value at once.
 */
package lynx.stock.chat.vm;

import android.content.res.Resources;

import com.fenterex.components.CoreComponent;
import com.fenterex.events.PromiseCallback;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Inject;

import kik.core.datatypes.Contact;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * One chat's notification settings: the mute switch mutes or unmutes the chat on the server,
 * the rows are hidden while a request is in flight, and the back button closes the screen.
 */
public class NotificationsViewModel extends BaseViewModel implements ChatOptionsViewModel {

    @Inject
    IConversation conversation;
    @Inject
    Resources resources;
    @Inject
    LocalStorage user;
    @Inject
    Mixpanel mixpanel;
    @Inject
    RosterStore rosterStore;

    private final String jid;
    /**
     * busy is true from sending a mute or unmute request until its done callback runs. While it is
     * true, setMuted returns early, so a second tap during a request is dropped.
     */
    private final BehaviorSubject<Boolean> busy = BehaviorSubject.create(false);
    private final BehaviorSubject<Boolean> muted = BehaviorSubject.create(false);
    private final BehaviorSubject<String> title = BehaviorSubject.create("");

    public NotificationsViewModel(String jid) {
        this.jid = jid;
    }

    @Override
    public void attach(CoreComponent component, ViewModelHost host) {
        // Injection has to come before the roster lookup below, because rosterStore is only filled
        // by this call.
        component.injectNotificationsViewModel(this);
        super.attach(component, host);
        // If the jid is not in the roster, the subjects keep their defaults: not muted and an
        // empty title.
        Contact contact = rosterStore.getContactOrNull(jid, true);
        if (contact != null) {
            muted.onNext(contact.isMuted());
            title.onNext(contact.getDisplayName() == null ? "" : contact.getDisplayName());
        }
    }

    private void setMuted(boolean mute) {
        // Asking for the state already shown returns at once without a request. For example, a
        // mute while muted is true does nothing.
        if (mute == muted.getValue() || busy.getValue()) {
            return;
        }
        busy.onNext(true);
        PromiseCallback<Object> callback = new PromiseCallback<Object>() {
            @Override
            public void succeeded(Object result) {
                // muted changes only here, after the promise reports success. Otherwise the switch
                // keeps its previous value.
                muted.onNext(mute);
            }

            @Override
            public void done() {
                busy.onNext(false);
            }
        };
        // 0 mutes until the user unmutes.
        if (mute) {
            conversation.muteConversation(jid, 0).addListener(callback);
        } else {
            conversation.unmuteConversation(jid).addListener(callback);
        }
    }

    /** Toggles the mute switch, as a tap on its row does. */
    @Override
    public void apply() {
        setMuted(!muted.getValue());
    }

    @Override
    public Observable<Boolean> getFirstEnabledObservable() {
        return busy;
    }

    @Override
    public Observable<Boolean> getSecondEnabledObservable() {
        return muted;
    }

    @Override
    public Observable<Boolean> getThirdEnabledObservable() {
        // The third row shows the opposite of muted, so it is true while notifications are on.
        return muted.map(m -> !m);
    }

    @Override
    public Observable<String> getQueryObservable() {
        return title;
    }

    @Override
    public Action1<Boolean> getOnToggleOn() {
        return this::setMuted;
    }

    @Override
    public Action1<Boolean> getOnToggleOff() {
        // This toggle is phrased as notifications on. Switching it on (true) therefore calls
        // setMuted(false), which unmutes.
        return notify -> setMuted(!notify);
    }

    @Override
    public String getQuery() {
        return title.getValue();
    }

    @Override
    public Observable<Boolean> getFirstFlagObservable() {
        return Observable.just(true);
    }

    @Override
    public Observable<String> getTextObservable() {
        return title;
    }

    @Override
    public Observable<Boolean> getSecondFlagObservable() {
        return Observable.just(false);
    }

    @Override
    public void clearQuery() {
    }

    @Override
    public void onSearchOpen() {
    }

    /** The back button closes the screen. */
    @Override
    public void onSearchClose() {
        getNavigator().closeScreen();
    }
}
