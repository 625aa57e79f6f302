/*
 * Rx action that applies each emitted Integer as the view's visibility; for example, View.GONE
 * hides the view without keeping its space.
 */
package com.fenterex.util;

import android.view.View;

final class VisibilitySetter implements rx.functions.Action1 {
    private final View view;

    private VisibilitySetter(View view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(View view) {
        return new VisibilitySetter(view);
    }

    @Override
    public final void call(Object o) {
        view.setVisibility((int) o);
    }
}
