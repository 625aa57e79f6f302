/*
 * Shared stateless Rx mapper from Boolean to a visibility constant: true gives VISIBLE and false
 * gives INVISIBLE, so the hidden view keeps its layout space.
 */
package com.fenterex.util;

import android.view.View;

final class BooleanToInvisibleMapper implements rx.functions.Func1 {
    private static final BooleanToInvisibleMapper INSTANCE = new BooleanToInvisibleMapper();

    private BooleanToInvisibleMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object call(Object o) {
        return (boolean) o ? View.VISIBLE : View.INVISIBLE;
    }
}
