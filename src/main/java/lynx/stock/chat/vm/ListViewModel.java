/*
 * Base for list view models that build row view models lazily by position and keep them in a
 * key-based cache of weak references. getItem asks the subclass for a key, then reuses a cached
 * row that is still alive and attached, or builds a new one and attaches it if the list itself is
 * attached. attach and detach pass the lifecycle on to every row still held in the cache. List
 * edits are announced as ListChange events through a subject.
 */
package lynx.stock.chat.vm;

import com.fenterex.components.CoreComponent;
import com.fenterex.util.AssertUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lynx.stock.util.DeviceUtils;

import rx.Observable;
import rx.subjects.PublishSubject;

public abstract class ListViewModel<ItemViewModel extends IdentifiedViewModel> extends BaseViewModel implements IListViewModel<ItemViewModel> {
    /**
     * Keyed by getItemKey. Weak values let rows no longer used elsewhere be collected, after which
     * the next lookup rebuilds them. Access is guarded by the map's own lock.
     */
    private final Map<String, WeakReference<ItemViewModel>> itemCache = new HashMap();
    /**
     * A PublishSubject, so subscribers see only changes made after they subscribe.
     */
    private PublishSubject<ListChange> changeSubject = PublishSubject.create();
    /**
     * Set during attach and cleared on detach, so it is null while detached.
     */
    private CoreComponent component;

    protected abstract ItemViewModel createItem(int i);

    protected abstract String getItemKey(int i);

    protected final CoreComponent getComponent() {
        return this.component;
    }

    @Override
    public final ItemViewModel getItem(int i) {
        IdentifiedViewModel identifiedViewModel;
        String itemKey = getItemKey(i);
        // A null key means no row: getItem returns null without calling createItem.
        if (itemKey != null) {
            LookupResult lookupItem = lookupItem(itemKey, i);
            IdentifiedViewModel item = (IdentifiedViewModel) lookupItem.item;
            boolean created = lookupItem.created;
            // Only rows built by this lookup are attached here. Reused rows were already attached,
            // and rows built while detached wait for the next attach.
            if (isAttached() && item != null && created) {
                item.attach(this.component, getNavigator());
            }
            identifiedViewModel = item;
        } else {
            identifiedViewModel = null;
        }
        return (ItemViewModel) identifiedViewModel;
    }

    /**
     * Returns the cached item only if it is still referenced and attached; otherwise it builds a
     * new one and caches it under key.
     */
    protected LookupResult lookupItem(String key, int position) {
        WeakReference<ItemViewModel> weakReference;
        ItemViewModel existing;
        ItemViewModel item;
        boolean attached = false;
        synchronized (this.itemCache) {
            if (key != null) {
                weakReference = this.itemCache.get(key);
            } else {
                weakReference = null;
            }
            if (weakReference != null) {
                existing = weakReference.get();
            } else {
                existing = null;
            }
            // A row that is not a BaseViewModel leaves attached false, so it is rebuilt on every
            // lookup.
            if (existing != null && (existing instanceof BaseViewModel)) {
                attached = ((BaseViewModel) existing).isAttached();
            }
            // A dead or detached entry is dropped and replaced, so rows detached by detach() are
            // rebuilt on lookup unless attach() ran first.
            if (existing == null || !attached) {
                if (weakReference != null) {
                    this.itemCache.remove(key);
                }
                // createItem runs while the cache lock is held.
                item = createItem(position);
                WeakReference<ItemViewModel> newReference = new WeakReference<>(item);
                if (key != null) {
                    this.itemCache.put(key, newReference);
                }
            } else {
                return new LookupResult(existing, false);
            }
        }
        // Example: the first lookup of key k builds row r and returns (r, true); a second lookup
        // while r is alive and attached returns (r, false).
        return new LookupResult(item, true);
    }

    protected final ItemViewModel newItem(int i) {
        // Builds a row outside the cache: it is neither stored nor attached.
        return createItem(i);
    }

    @Override
    public final Observable<ListChange> changes() {
        return this.changeSubject;
    }

    /**
     * Pairs a row with whether this lookup built it; getItem uses that flag to decide whether to
     * attach the row.
     */
    protected final class LookupResult {
        ItemViewModel item;
        boolean created;

        public LookupResult(ItemViewModel item, boolean created) {
            this.item = item;
            this.created = created;
        }
    }

    @Override
    public void attach(CoreComponent coreComponent, ViewModelHost viewModelHost) {
        super.attach(coreComponent, viewModelHost);
        ArrayList arrayList = new ArrayList();
        // Cached rows are attached with the passed component, while this field serves rows built
        // later through getItem.
        this.component = coreComponent;
        for (ItemViewModel item : getItems()) {
            item.attach(coreComponent, viewModelHost);
        }
    }

    @Override
    public void detach() {
        super.detach();
        // Rows stay in the cache after detach; only their lifecycle is ended.
        this.component = null;
        for (ItemViewModel item : getItems()) {
            item.detach();
        }
    }

    /**
     * Returns a snapshot of the rows still alive, in the map's unspecified order; changing the
     * returned list does not touch the cache.
     */
    public List<ItemViewModel> getItems() {
        ArrayList arrayList = new ArrayList();
        synchronized (this.itemCache) {
            for (WeakReference<ItemViewModel> weakReference : this.itemCache.values()) {
                IdentifiedViewModel identifiedViewModel = (IdentifiedViewModel) weakReference.get();
                if (identifiedViewModel != null) {
                    arrayList.add(identifiedViewModel);
                }
            }
        }
        return arrayList;
    }

    public void notifyItemInserted(int i) {
        checkMainThread();
        this.changeSubject.onNext(ListChange.inserted(i));
    }

    public void notifyItemRemoved(int i) {
        checkMainThread();
        // A single removal is reported as a range of one.
        this.changeSubject.onNext(ListChange.removed(i, 1));
    }

    public final void notifyItemChanged(int i) {
        checkMainThread();
        this.changeSubject.onNext(ListChange.modified(i));
    }

    public void notifyDataSetChanged() {
        this.changeSubject.onNext(ListChange.reloaded());
    }

    protected void notifyRangeRemoved(int i, int count) {
        checkMainThread();
        this.changeSubject.onNext(ListChange.removed(i, count));
    }

    protected final void notifyItemMoved(int fromPosition, int toPosition) {
        checkMainThread();
        this.changeSubject.onNext(ListChange.moved(fromPosition, toPosition));
    }

    // Reports list changes made off the main thread.
    private static void checkMainThread() {
        if (DeviceUtils.isOffMainThread()) {
            AssertUtils.fail("You shouldn't be modifying list data from a non-main thread!");
        }
    }
}
