/*
 * Rx action that applies each emitted Integer directly as the view's visibility, so it expects one
 * of VISIBLE, INVISIBLE or GONE.
 */
package com.fenterex.util;

import android.view.View;

final class IntegerVisibilitySetter implements rx.functions.Action1 {
    private final View view;

    private IntegerVisibilitySetter(View view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(View view) {
        return new IntegerVisibilitySetter(view);
    }

    @Override
    public final void call(Object o) {
        view.setVisibility((int) o);
    }
}
