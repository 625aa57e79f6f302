/*
 * Rx action that writes each emitted Integer into its view's layout height, either a pixel size or
 * MATCH_PARENT or WRAP_CONTENT.
 */
package com.fenterex.util;

import android.view.View;
import android.view.ViewGroup;

final class LayoutHeightSetter implements rx.functions.Action1 {
    private final View view;

    private LayoutHeightSetter(View view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(View view) {
        return new LayoutHeightSetter(view);
    }

    @Override
    public final void call(Object o) {
        View view = this.view;
        int height = (int) o;
        ViewGroup.LayoutParams lp;
        lp = view.getLayoutParams();
        lp.height = height;
        // Setting the params back, instead of only mutating them, makes the view request a new
        // layout.
        view.setLayoutParams(lp);
    }
}
