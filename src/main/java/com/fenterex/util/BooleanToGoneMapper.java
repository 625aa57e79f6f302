/*
 * Shared stateless Rx mapper from Boolean to a visibility constant: true gives VISIBLE and false
 * gives GONE; a null item throws on unboxing.
 */
package com.fenterex.util;

import android.view.View;

final class BooleanToGoneMapper implements rx.functions.Func1 {
    private static final BooleanToGoneMapper INSTANCE = new BooleanToGoneMapper();

    private BooleanToGoneMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object call(Object o) {
        return (boolean) o ? View.VISIBLE : View.GONE;
    }
}
