package com.fenterex.util;

import android.view.View;
import android.widget.ListView;

/**
 * Small helpers for the app's list views.
 */
public final class ListViewUtils {
    private ListViewUtils() {
    }

    /** Takes a header view out of the list; a header the list doesn't hold is ignored. */
    public static void removeHeader(ListView list, View header) {
        if (list != null && header != null) {
            list.removeHeaderView(header);
        }
    }

    /** Sets a list up as the app's lists look: the rows draw their own separators, so the list draws none. */
    public static void configure(ListView list) {
        list.setDivider(null);
        list.setDividerHeight(0);
    }
}
