/*
 * Rx action that replaces only the right padding of its view with each emitted Integer, in pixels.
 */
package com.fenterex.util;

import android.view.View;

final class PaddingRightSetter implements rx.functions.Action1 {
    private final View view;

    private PaddingRightSetter(View view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(View view) {
        return new PaddingRightSetter(view);
    }

    @Override
    public final void call(Object o) {
        View view = this.view;
        int paddingRight = (int) o;
        // setPadding needs all four sides, so the other three are read back and kept. For example,
        // padding 4,8,4,8 with item 16 becomes 4,8,16,8.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(),
                paddingRight, view.getPaddingBottom());
    }
}
