package com.instabug.library.analytics.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

public final class ViewResourcesUtil {

    /**
     * The id's entry name, e.g. "instabug_btn_send", or its number when it has none.
     */
    public static String getViewResourceIdAsString(Context context, int id) {
        if (id == View.NO_ID) {
            return "no_id";
        }
        try {
            return context.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }
}
