/*
 * Rx action that replaces only the top padding of its view with each emitted Integer, in pixels.
 */
package com.fenterex.util;

import android.view.View;

final class PaddingTopSetter implements rx.functions.Action1 {
    private final View view;

    private PaddingTopSetter(View view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(View view) {
        return new PaddingTopSetter(view);
    }

    @Override
    public final void call(Object o) {
        View view = this.view;
        int paddingTop = (int) o;
        // setPadding needs all four sides, so the other three are kept. For example, padding
        // 4,8,4,8 with item 16 becomes 4,16,4,8.
        view.setPadding(view.getPaddingLeft(), paddingTop,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
