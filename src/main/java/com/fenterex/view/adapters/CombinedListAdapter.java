/*
 * Joins two ListAdapters into one list. Positions below the primary's count go to the primary, and
 * the rest go to the secondary, shifted down by that count. One shared observer is registered on
 * each current adapter and passes its changes and invalidations on to this adapter's own
 * observers. Item ids are simply the combined positions.
 */
package com.fenterex.view.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

/**
 * Shows two list adapters one after the other in one list: the primary's rows, then the
 * secondary's. A change in either redraws the whole list.
 */
public class CombinedListAdapter extends BaseAdapter {

    private ListAdapter primary;
    private ListAdapter secondary;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    };

    public CombinedListAdapter(Context context) {
    }

    public void setPrimaryAdapter(ListAdapter adapter) {
        primary = swap(primary, adapter);
    }

    public void setSecondaryAdapter(ListAdapter adapter) {
        secondary = swap(secondary, adapter);
    }

    /**
     * The shared observer is unregistered from the outgoing adapter before it is registered on the
     * new one, so a replaced adapter no longer triggers refreshes. Passing null empties that slot,
     * and its rows drop out of the count.
     */
    private ListAdapter swap(ListAdapter old, ListAdapter adapter) {
        if (old != null) {
            old.unregisterDataSetObserver(observer);
        }
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        notifyDataSetChanged();
        return adapter;
    }

    private int primaryCount() {
        return primary == null ? 0 : primary.getCount();
    }

    @Override
    public int getCount() {
        return primaryCount() + (secondary == null ? 0 : secondary.getCount());
    }

    @Override
    public Object getItem(int position) {
        int first = primaryCount();
        // Example: with a primary of 3 rows and a secondary of 2, position 4 maps to secondary
        // item 4 - 3 = 1.
        return position < first ? primary.getItem(position) : secondary.getItem(position - first);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // A missing adapter still reserves one type, which matches the offset that getItemViewType
        // adds to secondary types.
        return (primary == null ? 1 : primary.getViewTypeCount()) + (secondary == null ? 1 : secondary.getViewTypeCount());
    }

    @Override
    public int getItemViewType(int position) {
        int first = primaryCount();
        if (position < first) {
            return primary.getItemViewType(position);
        }
        int type = secondary.getItemViewType(position - first);
        // Secondary types are moved past the primary's range so the two adapters never share
        // recycled views. Negative types, such as the list's ignore type, pass through unchanged.
        // Example: if the primary has 2 types, secondary type 1 becomes 3.
        return type < 0 ? type : type + (primary == null ? 1 : primary.getViewTypeCount());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int first = primaryCount();
        // The convertView is passed on as it is. Because the type ranges are disjoint, a recycled
        // view always comes from the adapter that owns this row.
        return position < first ? primary.getView(position, convertView, parent)
                : secondary.getView(position - first, convertView, parent);
    }
}
