package lynx.stock.util;

import com.fenterex.util.ValuePair;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * A cache of RX subjects inserted into/removed from a list. When an item is inserted, the
 * list should call insertSubject() to update its position.
 * Similarly, when it is removed, removeRange() should be called to adjust the position of the
 * remaining items. This allows subscribers to match up subscriptions as if they were items
 * in a list.
 */
public final class SubjectCache {
    /**
     * Keys are list positions. Values are held weakly, so the cache never keeps a subject alive on
     * its own, and a collected one is recreated on the next getSubject().
     */
    private Map<Integer, WeakReference<BehaviorSubject<Integer>>> subjects;

    public SubjectCache() {
        subjects = new TreeMap<>();
    }

    private static void emitAll(
            Collection<ValuePair<Integer, BehaviorSubject<Integer>>> keys) {
        for (ValuePair<Integer, BehaviorSubject<Integer>> e : keys) {
            BehaviorSubject<Integer> subject = e.value;
            Integer key = e.key;
            if (subject != null) {
                subject.onNext(key);
            }
        }
    }

    /**
     * Emits the current position to all subjects.
     */
    private void notifySubjects() {
        // Pairs are copied under the lock and emitted after it is released, so subscriber code
        // never runs while the map is locked. A collected subject gives a null value here and is
        // skipped in emitAll().
        Set<ValuePair<Integer, BehaviorSubject<Integer>>> keys =
                new HashSet<ValuePair<Integer, BehaviorSubject<Integer>>>();

        synchronized (subjects) {
            for (Integer key : subjects.keySet()) {
                BehaviorSubject<Integer> subject = subjects.get(key).get();
                keys.add(new ValuePair<>(key, subject));
            }
        }
        emitAll(keys);
    }

    private Observable<Integer> createSubject(int position) {
        BehaviorSubject<Integer> subject = BehaviorSubject.create(position);
        synchronized (subjects) {
            // no cache hit: generate and store observable and return
            final WeakReference<BehaviorSubject<Integer>> ref =
                    new WeakReference<BehaviorSubject<Integer>>(subject);
            subjects.put(position, ref);
            return subject;
        }
    }

    public final Observable<Integer> insertSubject(int position) {
        BehaviorSubject<Integer> subject;
        synchronized (subjects) {
            // Fetch all items at p or after p, then map them to the item at p+1
            int last = position - 1;
            for (Integer key : subjects.keySet()) {
                last = Math.max(last, key);
            }
            for (int i = last; i >= position; i--) {
                WeakReference<BehaviorSubject<Integer>> ref = subjects.remove(i);
                if (ref != null) {
                    subjects.put(i + 1, ref);
                }
            }
            subject = BehaviorSubject.create(position);

            final WeakReference<BehaviorSubject<Integer>> ref =
                    new WeakReference<BehaviorSubject<Integer>>(subject);
            subjects.put(position, ref);
        }

        // after a key has been inserted, update all subjects with newest position
        notifySubjects();

        return subject;
    }

    public final void removeRange(int start, int count) {
        synchronized (subjects) {
            final int end = start + count;

            // remove subjects in range
            for (int i = start; i < end; i++) {
                subjects.remove(i);
            }

            // remap rest of subjects
            final TreeMap<Integer, WeakReference<BehaviorSubject<Integer>>> tmp =
                    new TreeMap<Integer, WeakReference<BehaviorSubject<Integer>>>();

            // keys at or after start, removed before the remapped keys are stored
            final ArrayList<Integer> removals = new ArrayList<>();

            // iterate through subjects
            for (Integer key : subjects.keySet()) {
                if (key < start) {
                    // if the key position is less than start, skip
                    continue;
                }

                // decrement key position with count
                Integer newkey = key - count;

                // every shifted key is cleared before the new keys are stored
                removals.add(key);

                WeakReference<BehaviorSubject<Integer>> subject = subjects.get(key);
                if (subject != null) {
                    tmp.put(newkey, subject);
                }
            }

            // remove keys
            for (Integer key : removals) {
                subjects.remove(key);
            }

            // move all subjects from tmp to subjects
            subjects.putAll(tmp);
        }

        // notify subject after performing remap step
        notifySubjects();
    }

    /**
     * Returns the live subject for the position. If none was cached, or it was collected, a new
     * one is created and stored. createSubject() re-enters the same lock, which Java allows.
     */
    public final Observable<Integer> getSubject(int position) {
        synchronized (subjects) {
            Observable<Integer> subject = null;
            WeakReference<BehaviorSubject<Integer>> wrefSubject = subjects.get(position);
            if (wrefSubject != null) {
                subject = wrefSubject.get();
            }

            // no cache hit, create a new subject
            if (subject == null) {
                subject = createSubject(position);
            }
            return subject;
        }
    }
}
