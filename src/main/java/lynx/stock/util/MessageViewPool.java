package lynx.stock.util;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;

/**
 * A pool of message rows: per view type it keeps up to a maximum of recycled rows, and while it
 * is attached to a list it creates a minimum of rows of each type ahead of need, so the first
 * messages of a type show without waiting for their inflation.
 */
public class MessageViewPool extends RecyclerView.RecycledViewPool {

    private final SparseIntArray minimums = new SparseIntArray();

    /** Keeps at least min rows of the type ready once attached, and at most max recycled. */
    public void setViewTypeCapacity(int viewType, int min, int max) {
        minimums.put(viewType, min);
        setMaxRecycledViews(viewType, max);
    }

    /** Creates the minimum rows of each type with the adapter, for the list. */
    public void attach(RecyclerView.Adapter adapter, RecyclerView parent) {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < minimums.size(); i++) {
            int viewType = minimums.keyAt(i);
            for (int n = getRecycledViewCount(viewType); n < minimums.valueAt(i); n++) {
                putRecycledView(adapter.createViewHolder(parent, viewType));
            }
        }
    }

    /** Drops the rows kept for the list. */
    public void detach() {
        clear();
    }
}
