/*
 * Keeps selected names in insertion order in a LinkedHashMap whose values mark whether each name
 * is confirmed. Select, deselect and clear report to the listener. They also push onto a
 * BehaviorSubject whether the size has reached the limit: five with multi-select, one without. The
 * subject starts at false. removeUnconfirmed drops every unconfirmed name in one sweep and
 * notifies no one.
 */
package lynx.stock.gallery;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public final class SelectionModelImpl implements SelectionModel {
    /**
     * A value of false means selected but not yet confirmed; confirm flips it to true.
     */
    private HashMap<String, Boolean> selected;
    private BehaviorSubject<Boolean> changes;
    /**
     * Serialises the mutating blocks below.
     */
    private final Object lock;

    private SelectionListener listener;
    private boolean multiSelect;

    public SelectionModelImpl(SelectionListener listener, boolean multiSelect) {
        selected = new LinkedHashMap<>();
        changes = BehaviorSubject.create(false);
        lock = new Object();
        this.multiSelect = false;

        this.listener = listener;
        this.multiSelect = multiSelect;
    }

    @Override
    public final int size() {
        return selected.size();
    }

    @Override
    public final boolean contains(String name) {
        if (name == null) {
            return false;
        } else {
            return selected.containsKey(name);
        }
    }

    @Override
    public final int positionOf(String name) {
        if (name == null) {
            return -1;
        } else {
            // Positions are 1-based in insertion order: after selecting "a" then "b",
            // positionOf("b") is 2. An unselected or null name gives -1.
            int count = 1;

            for (String pathname : orEmpty(selected.keySet()))
                if (pathname.equals(name)) {
                    return count;
                } else {
                    ++count;
                }
            return -1;
        }
    }

    @Override
    public final boolean select(String name) {
        // The limit is 5 with multi-select and 1 without. In single mode a full selection is
        // cleared so the new pick replaces the old one. In multi mode a sixth pick returns false.
        // An already selected name still returns true.
        int maxSelectCount = multiSelect ? 5 : 1;

        if (contains(name)) return true;

        if (selected.size() >= maxSelectCount) {
            if (multiSelect) return false;
            else {
                // In single mode, clear fires onDeselected for the old name, so selecting "b"
                // while "a" is held leaves only "b".
                clear();
            }
        }

        synchronized (lock) {
            // Checks membership again inside the lock before inserting; new names start
            // unconfirmed.
            if(!contains(name)) {
                selected.put(name, false);
                notifyChanged();
            }
        }
        return true;
    }

    @Override
    public final boolean deselect(String name) {
        synchronized (lock) {
            if (contains(name)) {
                // The name is removed before onDeselected runs, so the listener sees the map
                // without it; a name that is not selected changes nothing.
                selected.remove(name);

                listener.onDeselected(name);

                notifyChanged();
            }
            return false;
        }
    }

    @Override
    public final boolean toggle(String name) {
        // Picks the operation by current membership and returns that operation's result.
        if (contains(name)) {
            return deselect(name);
        } else {
            return select(name);
        }
    }

    @Override
    public final void clear() {
        synchronized (lock) {
            // Every selected name gets onDeselected before the map is emptied, and one change
            // notification follows, even when the map was already empty.
            for (String pathName : orEmpty(selected.keySet())) {
                listener.onDeselected(pathName);
            }
            selected.clear();
            notifyChanged();
        }
    }

    private void notifyChanged() {
        int maxSelectCount = multiSelect ? 5 : 1;

        listener.onSelectionChanged();
        // Emits true once the size reaches the limit: with multi-select, 5 names emit true and 4
        // emit false.
        changes.onNext(selected.size() >= maxSelectCount);
    }

    private static Set<String> orEmpty(Set<String> s) {
        return s == null ? Collections.<String>emptySet() : s;
    }

    @Override
    public final int limit() {
        return multiSelect ? 5 : 1;
    }

    @Override
    public final Observable<Boolean> limitReachedChanges() {
        return changes;
    }

    @Override
    public final void removeUnconfirmed() {
        synchronized (lock) {
            Iterator iterator = selected.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();

                // Compares by identity with Boolean.FALSE. A stored false autoboxes to that same
                // cached instance, so every unconfirmed entry matches.
                if (entry.getValue() == Boolean.FALSE) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public final void confirm(String name) {
        synchronized (lock) {
            // Unknown names are ignored, so confirm never adds a name.
            if (selected.containsKey(name))
                selected.put(name, true);
        }
    }
}
