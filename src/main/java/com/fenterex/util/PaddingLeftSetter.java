/*
 * Rx action that replaces only the left padding of its view with each emitted Integer, in pixels.
 */
package com.fenterex.util;

import android.view.View;

final class PaddingLeftSetter implements rx.functions.Action1 {
    private final View view;

    private PaddingLeftSetter(View view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(View view) {
        return new PaddingLeftSetter(view);
    }

    @Override
    public final void call(Object o) {
        View view = this.view;
        int paddingLeft = (int) o;
        // setPadding needs all four sides, so the other three are kept. For example, padding
        // 4,8,4,8 with item 16 becomes 16,8,4,8.
        view.setPadding(paddingLeft, view.getPaddingTop(),
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
