/*
 * Rx action that sets its view's clickable flag from each emitted Boolean; the cast fails on null
 * or non-Boolean items.
 */
package com.fenterex.util;

import android.view.View;

final class ClickableSetter implements rx.functions.Action1 {
    private final View view;

    private ClickableSetter(View view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(View view) {
        return new ClickableSetter(view);
    }

    @Override
    public final void call(Object o) {
        view.setClickable((boolean) o);
    }
}
