/*
 * Rx action that writes each emitted Integer into its view's layout width, either a pixel size or
 * MATCH_PARENT or WRAP_CONTENT.
 */
package com.fenterex.util;

import android.view.View;
import android.view.ViewGroup;

final class LayoutWidthSetter implements rx.functions.Action1 {
    private final View view;

    private LayoutWidthSetter(View view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(View view) {
        return new LayoutWidthSetter(view);
    }

    @Override
    public final void call(Object o) {
        View view = this.view;
        int width = (int) o;
        ViewGroup.LayoutParams lp;
        lp = view.getLayoutParams();
        lp.width = width;
        // Setting the params back, instead of only mutating them, makes the view request a new
        // layout.
        view.setLayoutParams(lp);
    }
}
