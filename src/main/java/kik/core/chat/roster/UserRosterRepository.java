/*
 * Serves domain roster entries from a local RosterLookup, falls back to an entity repository when
 * the lookup has nothing, and writes what it fetches back into that lookup. The constructor
 * subscribes to the source's change stream, so each change updates the lookup before it is
 * converted and republished through updates. get reads the lookup, fetches on a miss, converts the
 * entity to an ImmutableUserRosterEntry, and runs on the scheduler, which defaults to
 * Schedulers.io().
 */
package kik.core.chat.roster;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.fenterex.core.cache.KeyValueChange;
import com.fenterex.core.cache.ObservableRepository;
import com.fenterex.core.cache.RosterLookup;
import com.fenterex.core.domain.users.info.ImmutableUserRosterEntry;
import com.fenterex.core.domain.users.info.UserRosterEntry;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.entity.model.EntityCommon;

import java.util.List;

import kik.core.chat.profile.EmojiStatus;

import rx.Completable;
import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.Single;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousSingle;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public final class UserRosterRepository implements ObservableRepository<Jid, UserRosterEntry> {
    final ObservableRepository<Jid, EntityCommon.EntityUserRosterEntry> source;
    final RosterLookup store;
    private final Scheduler scheduler;
    /**
     * A PublishSubject delivers to each subscriber only the changes emitted after it subscribed.
     */
    private final PublishSubject<KeyValueChange<Jid, UserRosterEntry>> updates = PublishSubject.create();

    public UserRosterRepository(ObservableRepository<Jid, EntityCommon.EntityUserRosterEntry> source, RosterLookup store) {
        this(source, store, Schedulers.io());
    }

    private UserRosterRepository(ObservableRepository<Jid, EntityCommon.EntityUserRosterEntry> source, RosterLookup store, Scheduler scheduler) {
        this.scheduler = scheduler;
        this.source = source;
        this.store = store;

        // onBackpressureBuffer queues source changes instead of signalling a backpressure error,
        // and each change is written to the store before it is republished, so observers see a
        // store that is already updated.
        source.observeChanges()
                .onBackpressureBuffer()
                .doOnNext(userUpdate -> updateStore(userUpdate.key, userUpdate.value))
                .map(userUpdate -> KeyValueChange.ofOptional(userUpdate.key, UserRosterRepository.toDomainUser(userUpdate.value)))
                .subscribe((Observer<? super KeyValueChange<Jid, UserRosterEntry>>) this.updates);
    }

    @Override
    public Single<Optional<UserRosterEntry>> get(Jid key) {
        Single<EntityCommon.EntityUserRosterEntry> stored = Single.fromCallable(() -> store.getRosterEntry(key));
        // A null from the store means a miss: the source is queried and its result is written
        // back, so an absent result also removes the key from the store.
        Func1<EntityCommon.EntityUserRosterEntry, Single<Optional<EntityCommon.EntityUserRosterEntry>>> loadIfMissing = userRosterEntry -> {
            if (userRosterEntry == null) {
                return source.get(key).doOnSuccess(rosterOpt -> updateStore(key, rosterOpt));
            } else {
                return Single.just(Optional.of(userRosterEntry));
            }
        };
        // flat-map the stored entry; scalar singles take the direct path
        return (stored instanceof ScalarSynchronousSingle
                ? ((ScalarSynchronousSingle<EntityCommon.EntityUserRosterEntry>) stored).scalarFlatMap(loadIfMissing)
                : Single.merge(stored.map(loadIfMissing)))
                .map(UserRosterRepository::toDomainUser)
                .subscribeOn(scheduler);
    }

    /**
     * A present entry is added; an absent one removes the JID, so a lookup that finds nothing also
     * clears any stale row.
     */
    void updateStore(Jid jid, Optional<EntityCommon.EntityUserRosterEntry> entry) {
        if (entry.isPresent()) {
            store.addEntries(Lists.newArrayList(entry.get()));
        } else {
            store.removeEntry(jid);
        }
    }

    static Optional<UserRosterEntry> toDomainUser(Optional<EntityCommon.EntityUserRosterEntry> entityOpt) {
        if (!entityOpt.isPresent()) {
            return Optional.absent();
        } else {
            EntityCommon.EntityUserRosterEntry user = entityOpt.get();
            Jid jid = Jid.fromBareUserJid(user.getId());
            ImmutableUserRosterEntry.Builder userBuilder = new ImmutableUserRosterEntry.Builder(jid);

            // Only the emoji status is copied from the entity, and only when both the element and
            // its status are present; otherwise no emoji status is set.
            if (user.hasEmojiStatusElement() && user.getEmojiStatusElement().hasEmojiStatus()) {
                userBuilder.setEmojiStatus(new EmojiStatus(user.getEmojiStatusElement().getEmojiStatus().getId()));
            }

            return Optional.of(userBuilder.build());
        }
    }

    @Override
    public Observable<KeyValueChange<Jid, UserRosterEntry>> observeChanges() {
        return updates;
    }

    @Override
    public void invalidate(List<Jid> keys) {
        // Runs on the scheduler, and invalidate returns before it finishes. The store is cleared
        // before the source is invalidated, so a get in between reads a miss and queries the
        // source. Refetched entries come back through the change stream and fill the store again.
        Completable.fromAction(() -> {
            store.removeEntries(keys);
            source.invalidate(keys);
        }).subscribeOn(scheduler).subscribe();
    }
}
