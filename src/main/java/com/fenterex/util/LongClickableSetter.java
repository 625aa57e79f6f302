/*
 * Rx action that sets whether its view responds to long clicks from each emitted Boolean; null or
 * non-Boolean items fail at the cast.
 */
package com.fenterex.util;

import android.view.View;

final class LongClickableSetter implements rx.functions.Action1 {
    private final View view;

    private LongClickableSetter(View view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(View view) {
        return new LongClickableSetter(view);
    }

    @Override
    public final void call(Object o) {
        view.setLongClickable((boolean) o);
    }
}
