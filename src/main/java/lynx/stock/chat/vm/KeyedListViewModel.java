/*
 * Caches list items by key under one lock so that each key maps to one live item. lookupItem
 * reuses a cached item that is still attached and otherwise builds a new one, subscribing
 * RemoveKeyAction to its action so the key can be dropped from the cache; getItems returns a
 * snapshot copy of the cached values.
 */
package lynx.stock.chat.vm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KeyedListViewModel<ViewPagerItemViewModel extends ProfileActionModel> extends ListViewModel<ViewPagerItemViewModel> {

    final Object lock = new Object();
    Map<String, ViewPagerItemViewModel> itemsByKey = new HashMap<String, ViewPagerItemViewModel>();

    @SuppressWarnings("rawtypes")
    @Override
    protected final ListViewModel<ViewPagerItemViewModel>.LookupResult lookupItem(String key, int position) {
        
        synchronized(lock) {
            ViewPagerItemViewModel item = itemsByKey.get(key);
            // A cached item is only reused while it is an attached view model
            boolean needsInit = (item != null && item instanceof BaseViewModel)? !((BaseViewModel)item).isAttached() : true;
            if (item == null || needsInit) {
                item = newItem(position);
                item.createAction().subscribe(RemoveKeyAction.create(this, key));
                // A stale entry under the same key is replaced, and the true flag reports that the
                // item is new.
                itemsByKey.put(key, item);
                return new LookupResult(item, true);
            } else {
                return new LookupResult(item, false);
            }
        }
        
    }

    @Override
    public final List<ViewPagerItemViewModel> getItems() {
        
        synchronized (lock) {
            return new ArrayList<ViewPagerItemViewModel>(itemsByKey.values());
        }
        
    }
    
    @Override
    public void detach() {
        // Detaching under the lock keeps lookups and removals from running during detach.
        synchronized (lock) {
            super.detach();
        }
    }

}
