/*
 * Rx action that copies each emitted value onto its view's alpha; the value must be a boxed Float,
 * or the cast throws.
 */
package com.fenterex.util;

import android.view.View;

final class AlphaSetter implements rx.functions.Action1 {
    private final View view;

    private AlphaSetter(View view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(View view) {
        return new AlphaSetter(view);
    }

    @Override
    public final void call(Object o) {
        view.setAlpha((float) o);
    }
}
