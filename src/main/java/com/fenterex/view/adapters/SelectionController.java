package com.fenterex.view.adapters;

import android.database.Cursor;

/**
 * Decides, for a multi-select contact list, whether rows show a checkbox and which rows are ticked.
 */
public interface SelectionController {
    boolean isSelectionEnabled();

    /** Whether the contact at the cursor's current row is selected. */
    boolean isSelected(Cursor cursor);
}
