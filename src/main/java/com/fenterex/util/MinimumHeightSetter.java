/*
 * Rx action that applies each emitted Integer as its view's minimum height in pixels; the view can
 * still grow taller than this floor.
 */
package com.fenterex.util;

import android.view.View;

final class MinimumHeightSetter implements rx.functions.Action1 {
    private final View view;

    private MinimumHeightSetter(View view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(View view) {
        return new MinimumHeightSetter(view);
    }

    @Override
    public final void call(Object o) {
        view.setMinimumHeight((int) o);
    }
}
