package com.fenterex.util;

import android.view.View;

final class NonEmptyToGoneMapper implements rx.functions.Func1 {
    private static final NonEmptyToGoneMapper INSTANCE = new NonEmptyToGoneMapper();

    private NonEmptyToGoneMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    /**
     * Same mapping as BooleanToGoneMapper: true gives VISIBLE, false gives GONE, freeing its
     * space.
     */
    @Override
    public final Object call(Object o) {
        return (boolean) o ? View.VISIBLE : View.GONE;
    }
}
