/*
 * Row holder that adds an optional checkbox to the contact views found by ContactViewHolder.
 */
package com.fenterex.view.adapters;

import android.view.View;
import android.widget.CheckBox;

import lynx.stock.R;

public final class CheckableContactViewHolder extends ContactViewHolder
{
    public final CheckBox checkBox;
    
    public CheckableContactViewHolder(final View view) {
        super(view);
        final View viewById = view.findViewById(R.id.contact_checkbox);
        CheckBox checkBox;
        // A layout without contact_checkbox leaves checkBox null, so callers must not assume it
        // exists.
        if (viewById == null) {
            checkBox = null;
        }
        else {
            checkBox = (CheckBox)viewById;
        }
        this.checkBox = checkBox;
    }
}
