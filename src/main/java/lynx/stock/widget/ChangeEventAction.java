/*
 * Applies one list change from the view model to the RecyclerView adapter. The change type picks
 * the matching notify call, then the change is queued in the adapter's shared pendingChanges list.
 * A flush is posted to the RecyclerView, or run at once when the weak reference no longer yields
 * the view.
 */
package lynx.stock.widget;

import android.support.v7.widget.RecyclerView;

import lynx.stock.chat.vm.IListViewModel;

final class ChangeEventAction implements rx.functions.Action1 {
    private final ViewModelRecyclerAdapter adapter;

    private ChangeEventAction(final ViewModelRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    public static rx.functions.Action1 create(final ViewModelRecyclerAdapter adapter) {
        return new ChangeEventAction(adapter);
    }

    @Override
    public void call(final Object o) {
        // Each emission must be a ListChange or the cast throws; types not listed in the switch
        // get no notify call but are still queued below.
        final IListViewModel.ListChange listChange = (IListViewModel.ListChange)o;
        switch (listChange.type) {
            case Moved: {
                this.adapter.notifyItemMoved(listChange.position, listChange.newPosition);
                break;
            }
            case Inserted: {
                this.adapter.notifyItemInserted(listChange.newPosition);
                break;
            }
            case Removed: {
                this.adapter.notifyItemRangeRemoved(listChange.position, listChange.newPosition);
                break;
            }
            case Modified: {
                this.adapter.notifyItemChanged(listChange.newPosition);
                break;
            }
            case Reloaded: {
                this.adapter.notifyDataSetChanged();
                break;
            }
            default: {
                break;
            }
        }
        // The list is locked because flushPendingChanges copies and clears it under the same
        // monitor.
        synchronized (this.adapter.pendingChanges) {
            this.adapter.pendingChanges.add(listChange);
        }
        final RecyclerView recyclerView = (RecyclerView) this.adapter.recyclerViewRef.get();
        if (recyclerView != null) {
            // Posting runs the flush on a later turn of the view's message queue, after this
            // notify call has returned.
            recyclerView.post(AdapterRefreshRunnable.create(this.adapter));
        }
        else {
            this.adapter.flushPendingChanges();
        }
    }
}
