/*
 * Awards trophies from app events and keeps their state in TrophyStorage. The constructor runs
 * subscribeEvents, at once or after the account's ready event, which attaches one listener per
 * locked trophy type to its event source. When a listener's condition holds, awardTrophy detaches
 * it, records the trophy as earned, tracks and announces it, and refreshes the pending stream. The
 * interface methods read and update the same storage, and pendingObservable exposes
 * hasPendingTrophy as a stream seeded when first requested and updated after each unlock, dismiss
 * or award.
 */
package kik.core.manager.trophy;

import com.fenterex.events.EventListener;
import com.fenterex.events.SubscriptionBag;
import com.fenterex.storage.TrophyStorage;
import com.zenlafen.stock.Mixpanel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kik.core.AccountInfo;
import kik.core.datatypes.TrophyProgress;
import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.IConversation;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.RosterStore;
import kik.core.interfaces.UserStore;
import kik.core.manager.TrophyManager;
import kik.core.util.TimeUtils;

import lynx.stock.callback.TrophyListener;
import lynx.stock.chat.KikApplication;
import lynx.stock.util.FeatureExperiments;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public final class TrophyManagerImpl implements TrophyManager {
    /**
     * 86,400,000 ms; the day length used by the consecutive-message rule.
     */
    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    final TrophyStorage trophyStorage;
    /**
     * Holds every listener attachment so awardTrophy and the one-shot ready listener can detach
     * exactly the one they added.
     */
    final SubscriptionBag eventSubscriptions;
    final ExperimentManager userAccount;

    private final Mixpanel analytics;
    private final RosterStore contacts;
    private final IConversation conversation;
    private final UserStore emailSource;
    private final TrophyListener trophyNotifier;
    /**
     * Created lazily by pendingObservable; until then notifyPendingChanged does nothing.
     */
    private BehaviorSubject<Boolean> pendingSubject;

    /**
     * These stay null until subscribeEvents builds them; awardTrophy passes them back to remove
     * their attachments.
     */
    private EventListener<String> messageSentEvent = null;
    private EventListener<Void> gifEvent = null;
    private EventListener<Integer> rosterEvent = null;
    private EventListener<Void> botEvent = null;
    private EventListener<Void> emailEvent = null;
    EventListener<Void> conversationEvent = null;

    /**
     * Three setups: registered with the trophy experiment on subscribes immediately; unregistered
     * defers the decision to the first ready event; registered with the experiment off, or a null
     * userAccount, attaches nothing.
     */
    public TrophyManagerImpl(TrophyStorage trophyStorage, IConversation conversation,
            RosterStore contacts, UserStore emailSource,
            ExperimentManager userAccount, Mixpanel analytics, LocalStorage localStorage,
            TrophyListener trophyNotifier) {
        this.trophyStorage = trophyStorage;
        this.conversation = conversation;
        this.contacts = contacts;
        this.emailSource = emailSource;
        this.analytics = analytics;
        eventSubscriptions = new SubscriptionBag();
        this.userAccount = userAccount;
        this.trophyNotifier = trophyNotifier;
        if (this.userAccount != null) {
            if (AccountInfo.isRegistered(localStorage) && FeatureExperiments.isTrophyCaseEnabled(this.userAccount)) {
                subscribeEvents();
            } else if (!AccountInfo.isRegistered(localStorage)) {
                // Wait for the ready event, then subscribe once and drop this listener.
                conversationEvent = (s, voids) -> {
                    if (FeatureExperiments.isTrophyCaseEnabled(TrophyManagerImpl.this.userAccount)) {
                        subscribeEvents();
                    }
                    // Removal happens whether or not the experiment is on, so the ready listener
                    // acts only once.
                    eventSubscriptions.remove(TrophyManagerImpl.this.userAccount.getReadyEvents(),
                            conversationEvent);
                };
                eventSubscriptions
                        .add(TrophyManagerImpl.this.userAccount.getReadyEvents(), conversationEvent);
            }
        }
    }

    /**
     * Sorts the stored list in place by ascending priority, so MESSAGES (1) comes first and BOT
     * (5) last; a null list is returned as null.
     */
    @Override
    public List<TrophyProgress> getTrophies() {
        List<TrophyProgress> result = trophyStorage.loadTrophies();
        Comparator<TrophyProgress>
                comparator =
                (first, second) -> (
                        (first.getType().getPriority()
                                < second.getType().getPriority()) ? -1
                                                                           : 1);

        if (result != null) {
            Collections.sort(result, comparator);
        }
        return result;
    }

    /**
     * Uses unlockTrophy rather than the markEarned path of awardTrophy: no analytics, listener
     * removal or notifier call happens here, only the pending refresh.
     */
    @Override
    public void unlock(TrophyType trophy) {
        trophyStorage.unlockTrophy(trophy);
        notifyPendingChanged();
    }

    /**
     * Passes every unlocked but unseen trophy to dismissTrophies in one call, then pushes the
     * recomputed pending flag.
     */
    @Override
    public void dismissSeenTrophies() {
        List<TrophyProgress> result = trophyStorage.loadTrophies();
        List<TrophyProgress> unlockedAndUnseen = new ArrayList<>();
        for (TrophyProgress trophyProgress : result) {
            if (trophyProgress.isUnlocked() && !trophyProgress.isSeen()) {
                unlockedAndUnseen.add(trophyProgress);
            }
        }
        trophyStorage.dismissTrophies(unlockedAndUnseen);
        notifyPendingChanged();
    }

    @Override
    public boolean hasPendingTrophy() {
        // True as soon as any stored trophy reports newly unlocked; an empty list gives false.
        for (TrophyProgress trophy : trophyStorage.loadTrophies()) {
            if (trophy.isNewlyUnlocked()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void resetTrophies() {
        trophyStorage.clearTrophies();
    }

    @Override
    public Observable<Boolean> pendingObservable() {
        // The subject is seeded with the pending flag computed at creation, so the first
        // subscriber gets a current value at once.
        if (pendingSubject == null) {
            pendingSubject = BehaviorSubject.create(hasPendingTrophy());
        }

        return pendingSubject;
    }

    private void notifyPendingChanged() {
        if (pendingSubject != null) {
            pendingSubject.onNext(hasPendingTrophy());
        }
    }

    /**
     * The last-send time and consecutive count live in trophyStorage under fixed keys, so they
     * persist with the other trophy state.
     */
    private void setLastMessageTime(long time) {
        trophyStorage.putLong("TrophyLastMessageSent", time);
    }

    private void setConsecutiveCount(int count) {
        trophyStorage.putInt("ConsecutiveMessageCount", count);
    }

    int getConsecutiveCount() {
        return trophyStorage.getInt("ConsecutiveMessageCount");
    }

    void awardTrophy(TrophyType trophy) {
        // Steps run in order: track the display name as trophy_id, detach this type's listener so
        // it cannot award again, mark it earned, notify the listener and application, then refresh
        // the pending stream.
        analytics.track("trophy_unlocked")
                .put("trophy_id", trophy.toString())
                .prepare()
                .send();
        switch (trophy) {
            case GIF:
                eventSubscriptions.remove(conversation.getEmptyEvents(), gifEvent);
                break;
            case MESSAGES:
                eventSubscriptions.remove(conversation.getDraftEvents(), messageSentEvent);
                break;
            case ROSTER:
                eventSubscriptions.remove(contacts.getSizeEvents(), rosterEvent);
                break;
            case BOT:
                eventSubscriptions.remove(contacts.getClearEvents(), botEvent);
                break;
            case EMAIL:
                eventSubscriptions.remove(emailSource.getLogoutEvents(), emailEvent);
                break;
            default:
                break;
        }
        trophyStorage.markEarned(trophy);
        trophyNotifier.onTrophyEarned(trophy);
        KikApplication.notifyTrophyUnlocked(trophy);
        notifyPendingChanged();
    }

    void subscribeEvents() {
        // Counts consecutive days with a sent message; three earn the trophy.
        messageSentEvent = (sender, value) -> {
            boolean trophyAwarded = false;
            long now = TimeUtils.now();
            // Only gaps over a day count: over two days resets the count to 0, between one and two
            // days adds 1 and restamps the time, a day or less changes nothing. Example: sends at
            // 0h, 30h, 60h, 90h raise the count to 3 and award the trophy.
            long diff = now - trophyStorage.getLong("TrophyLastMessageSent");
            if (diff > ONE_DAY_MILLIS * 2) {
                setLastMessageTime(now);
                setConsecutiveCount(0);
            } else if (diff > ONE_DAY_MILLIS) {
                setLastMessageTime(now);
                setConsecutiveCount(getConsecutiveCount() + 1);
            }
            // Checked on every send, so a stored count of 3 awards on the next event even when
            // this send changed nothing.
            if (getConsecutiveCount() >= 3) {
                trophyAwarded = true;
            }
            if (trophyAwarded) {
                awardTrophy(TrophyType.MESSAGES);
            }
        };
        gifEvent = (sender, value) -> awardTrophy(TrophyType.GIF);
        rosterEvent = (sender, sz) -> {
            // Sizes of 3 or more award the trophy.
            if (sz >= 3) {
                awardTrophy(TrophyType.ROSTER);
            }
        };
        botEvent = (sender, value) -> awardTrophy(TrophyType.BOT);
        emailEvent = (sender, value) -> awardTrophy(TrophyType.EMAIL);
        // Only trophies not yet unlocked get a listener attached.
        for (TrophyProgress trophyProgress : trophyStorage.loadTrophies()) {
            if (!trophyProgress.isUnlocked()) {
                switch (trophyProgress.getType()) {
                    case GIF:
                        eventSubscriptions
                                .add(conversation.getEmptyEvents(), gifEvent);
                        break;
                    case MESSAGES:
                        eventSubscriptions.add(conversation.getDraftEvents(), messageSentEvent);
                        break;
                    case ROSTER:
                        eventSubscriptions.add(contacts.getSizeEvents(), rosterEvent);
                        break;
                    case BOT:
                        eventSubscriptions.add(contacts.getClearEvents(), botEvent);
                        break;
                    case EMAIL:
                        // EMAIL is awarded at once when the source is already active; otherwise it
                        // waits for the source's event.
                        if (emailSource.isActive()) {
                            awardTrophy(TrophyType.EMAIL);
                        } else {
                            eventSubscriptions.add(emailSource.getLogoutEvents(), emailEvent);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
