/*
 * Shared stateless Rx mapper that turns any non-null item into View.VISIBLE and null into
 * View.GONE; the item's type is never examined.
 */
package com.fenterex.util;

import android.view.View;

final class BitmapToVisibilityMapper implements rx.functions.Func1 {
    private static final BitmapToVisibilityMapper INSTANCE = new BitmapToVisibilityMapper();

    private BitmapToVisibilityMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object call(Object o) {
        return (o != null) ? View.VISIBLE : View.GONE;
    }
}
