/*
 * Shows contact cursor rows with a checkbox that appears only while a SelectionController allows
 * selection. newView tags each new row with a CheckableContactViewHolder. bindView lets the parent
 * bind the row first, then shows the checkbox and ticks it when the controller reports the
 * cursor's current row as selected.
 */
package com.fenterex.view.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import kik.core.interfaces.RosterStore;

import lynx.stock.R;

public class MultiselectContactsCursorAdapter extends ContactsCursorAdapter
{
    private SelectionController selectionController;
    
    public MultiselectContactsCursorAdapter(final Context context, final Cursor cursor, final boolean autoRequery, final boolean showDividers, final SelectionController selectionController, final KikVolleyImageLoader kikVolleyImageLoader, final RosterStore rosterStore, final Mixpanel mixpanel) {
        super(context, cursor, autoRequery, showDividers, kikVolleyImageLoader, rosterStore, mixpanel);
        this.selectionController = selectionController;
    }
    
    @Override
    protected final int getEntryLayout() {
        return R.layout.list_entry_contacts_checkbox;
    }
    
    @Override
    public View newView(final Context context, final Cursor cursor, final ViewGroup viewGroup) {
        final View view = super.newView(context, cursor, viewGroup);
        // Set after super.newView so that bindView can cast the tag to CheckableContactViewHolder.
        view.setTag(new CheckableContactViewHolder(view));
        return view;
    }
    
    @Override
    public void bindView(final View view, final Context context, final Cursor cursor) {
        super.bindView(view, context, cursor);
        final CheckableContactViewHolder checkableContactViewHolder = (CheckableContactViewHolder)view.getTag();
        // With no controller, or with selection turned off, the checkbox is hidden with GONE so it
        // takes no space.
        if (this.selectionController == null || !this.selectionController.isSelectionEnabled()) {
            checkableContactViewHolder.checkBox.setVisibility(View.GONE);
            return;
        }
        checkableContactViewHolder.checkBox.setVisibility(View.VISIBLE);
        // The controller receives the cursor positioned on this row to decide whether it is
        // ticked.
        checkableContactViewHolder.checkBox.setChecked(this.selectionController.isSelected(cursor));
    }
}
