/*
 * Fetches user roster entries from the network in batches of at most ten, with one request in
 * flight at a time, and delivers each result either to callers waiting in get or to observers of
 * observeChanges. get creates a promise for the JID and moves that JID to the front of a shared
 * queue. invalidate appends JIDs without a promise, so their results surface only as change
 * events. fetchNextBatch snapshots the head of the queue, and each response or error settles the
 * matching JIDs, drops them from the queue and the promise map, clears the in-flight flag and
 * starts the next batch. All access to the queue, the map and the flag is guarded by lock.
 */
package kik.core.chat.roster;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.fenterex.core.cache.KeyValueChange;
import com.fenterex.core.cache.ObservableRepository;
import com.fenterex.core.network.xmpp.jid.Jid;
import com.fenterex.entity.model.EntityCommon;
import com.fenterex.events.Promise;
import com.fenterex.ximodel.XiBareUserJid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kik.core.net.StanzaException;
import kik.core.rx.PromiseAdapter;
import kik.core.util.NullSafeCollections;
import kik.core.xiphias.XiphiasService;

import rx.Observable;
import rx.Single;
import rx.subjects.PublishSubject;

public final class NetworkRosterRepository implements ObservableRepository<Jid, EntityCommon.EntityUserRosterEntry> {
    private final static int MAX_BATCH_SIZE = 10;
    final Object lock = new Object();
    /**
     * Holds a promise only for JIDs requested through get and not yet settled; the entry is
     * removed once its result is delivered, so a later get for the same JID starts a new fetch.
     */
    final Map<Jid, Promise<Optional<EntityCommon.EntityUserRosterEntry>>> pendingPromises = new HashMap<>();
    private final XiphiasService service;
    /**
     * JIDs awaiting fetch, in order: IMMEDIATE keys sit at the front and NORMAL keys at the back,
     * and enqueue never adds a JID twice.
     */
    final List<Jid> queue = new ArrayList<>();
    /**
     * True while a request is in flight, which keeps at most one batch outstanding; each callback
     * clears it before chaining the next batch.
     */
    boolean fetching = false;

    /**
     * Receives results for JIDs that had no pending promise, such as those queued only by
     * invalidate.
     */
    private final PublishSubject<KeyValueChange<Jid, EntityCommon.EntityUserRosterEntry>> updates = PublishSubject.create();
    public NetworkRosterRepository(XiphiasService service) {
        this.service = service;
    }

    @Override
    public Single<Optional<EntityCommon.EntityUserRosterEntry>> get(Jid key) {
        Single<Optional<EntityCommon.EntityUserRosterEntry>> res;
        synchronized (this.lock) {
            // A second get for a JID that is still awaiting its result reuses the same promise and
            // does not re-queue the JID, so concurrent callers share one fetch.
            if (!pendingPromises.containsKey(key)) {
                Promise<Optional<EntityCommon.EntityUserRosterEntry>> promise = new Promise<>();
                pendingPromises.put(key, promise);
                enqueue(Priority.IMMEDIATE, key);
            }

            res = PromiseAdapter.fromPromise(pendingPromises.get(key)).toSingle();
        }
        // Called after the lock is released; if a batch is already in flight this returns at once,
        // and the queued JID is taken by a later batch.
        fetchNextBatch();
        return res;
    }

    @Override
    public Observable<KeyValueChange<Jid, EntityCommon.EntityUserRosterEntry>> observeChanges() {
        return this.updates;
    }

    @Override
    public void invalidate(List<Jid> keys) {
        // NORMAL appends a key only if it is absent, so invalidating a JID that is already queued
        // leaves its position unchanged.
        final Priority priority = Priority.NORMAL;
        synchronized (this.lock) {
            for (Jid jid : keys) {
                enqueue(priority, jid);
            }
        }
        fetchNextBatch();
    }

    private void enqueue(Priority priority, Jid jid) {
        // Java monitors are reentrant, so get and invalidate, which already hold the lock, can
        // call this without blocking.
        synchronized (lock) {
            // With queue [A, B], get(B) gives [B, A]; invalidating C then gives [B, A, C], and
            // invalidating A again changes nothing.
            if (priority == Priority.NORMAL && !queue.contains(jid)) {
                queue.add(jid);
            } else if (priority == Priority.IMMEDIATE) {
                //If already contains the JID, remove it and enqueue it at the front of the queue
                queue.remove(jid);
                queue.add(0, jid);
            }
        }
    }

    final void fetchNextBatch() {
        final List<Jid> batch;
        synchronized (lock) {
            if (fetching || NullSafeCollections.size(queue) == 0) {
                return;
            }

            // copyOf snapshots the head because subList is a live view that later queue edits
            // would disturb; with 23 queued JIDs, and each batch fully answered, the batches are
            // 10, 10 and 3.
            batch = ImmutableList.copyOf(queue.subList(0, Math.min(MAX_BATCH_SIZE, queue.size())));
            fetching = true;
        }

        service.getUserRosterEntries(batch.toArray(new Jid[batch.size()])).subscribe(response -> {
            List<Jid> completed = new ArrayList<>();
            if (response.getUserRosterEntriesCount() > 0) {
                completed.addAll(resolveEntries(response.getUserRosterEntriesList()));
            }
            if (response.getFailedIdsCount() > 0) {
                completed.addAll(resolveFailedJids(response.getFailedIdsList()));
            }
            if (response.getNotFoundIdsCount() > 0) {
                completed.addAll(resolveAbsentJids(response.getNotFoundIdsList()));
            }
            synchronized (lock) {
                // Only JIDs named in the response are removed, so any other member of the batch
                // stays queued for a later batch.
                queue.removeAll(completed);
                for (Jid newEntry : completed) {
                    pendingPromises.remove(newEntry);
                }
                fetching = false;
            }

            // Chains the next batch now that fetching is false, which drains the queue one request
            // at a time.
            fetchNextBatch();
        }, throwable -> {
            if (throwable instanceof StanzaException) {
                int errorCode = ((StanzaException) throwable).getErrorCode();
                // For these three error codes the whole batch resolves as absent; any other code,
                // or a throwable that is not a StanzaException, fails the pending promises.
                if (errorCode == 101 || errorCode == 503 || errorCode == 500) {
                    completeAbsent(batch);
                } else {
                    failPending(batch);
                }
            } else {
                failPending(batch);
            }

            synchronized (lock) {
                // Unlike the success path, this drops the whole batch, because every member was
                // settled just above.
                queue.removeAll(batch);
                for (Jid newEntry : batch) {
                    pendingPromises.remove(newEntry);
                }
                fetching = false;
            }
            fetchNextBatch();
        });
    }

    final List<Jid> resolveEntries(List<EntityCommon.EntityUserRosterEntry> entries) {
        List<Jid> completed = new ArrayList<>(NullSafeCollections.size(entries));
        synchronized (lock) {
            for (EntityCommon.EntityUserRosterEntry entry : entries) {
                Jid key = Jid.fromBareUserJid(entry.getId());
                if (pendingPromises.containsKey(key)) {
                    pendingPromises.get(key).resolve(Optional.of(entry));
                } else {
                    updates.onNext(KeyValueChange.ofValue(key, entry));
                }

                // Each returned entry counts as completed, whether it settled a promise or was
                // published as a change.
                completed.add(key);
            }
        }

        return completed;
    }

    /**
     * Converts not-found bare JIDs, resolves their promises as absent and returns them so the
     * caller can dequeue them.
     */
    final List<Jid> resolveAbsentJids(List<XiBareUserJid> jids) {
        List<Jid> completed = new ArrayList<>(NullSafeCollections.size(jids));
        for (XiBareUserJid bareJid : jids) {
            completed.add(Jid.fromBareUserJid(bareJid));
        }
        completeAbsent(completed);

        return completed;
    }

    /**
     * Converts failed bare JIDs, fails their promises and returns them so the caller can dequeue
     * them.
     */
    final List<Jid> resolveFailedJids(List<XiBareUserJid> jids) {
        List<Jid> completed = new ArrayList<>(NullSafeCollections.size(jids));
        for (XiBareUserJid bareJid : jids) {
            completed.add(Jid.fromBareUserJid(bareJid));
        }
        failPending(completed);

        return completed;
    }

    /**
     * Waiting callers get a RosterRequestFailedException; JIDs with no promise instead publish a
     * change that carries only the key.
     */
    final void failPending(List<Jid> failedKeys) {
        synchronized (lock) {
            for (Jid jid : failedKeys) {
                if (pendingPromises.containsKey(jid)) {
                    pendingPromises.get(jid).fail(new RosterRequestFailedException(jid));
                } else {
                    updates.onNext(KeyValueChange.ofKey(jid));
                }
            }
        }
    }

    /**
     * Works like failPending, except that waiting callers receive an absent Optional instead of an
     * error.
     */
    final void completeAbsent(List<Jid> jids) {
        synchronized (lock) {
            for(Jid jid : jids) {
                if (pendingPromises.containsKey(jid)) {
                    pendingPromises.get(jid).resolve(Optional.<EntityCommon.EntityUserRosterEntry>absent());
                } else {
                    updates.onNext(KeyValueChange.ofKey(jid));
                }
            }
        }
    }

    private enum Priority {
        NORMAL,
        IMMEDIATE,
    }

    /**
     * Carries the JID whose lookup failed, so whoever receives the failed Single can tell which
     * key it was.
     */
    public static class RosterRequestFailedException extends Exception {
        public final Jid failedJid;

        RosterRequestFailedException(Jid jid) {
            super("Request for jid failed: " + jid);
            this.failedJid = jid;
        }

    }
}
