/*
 * Rx action that enables or disables its view from each emitted Boolean; the cast throws on null
 * or other types.
 */
package com.fenterex.util;

import android.view.View;

final class EnabledSetter implements rx.functions.Action1 {
    private final View view;

    private EnabledSetter(View view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(View view) {
        return new EnabledSetter(view);
    }

    @Override
    public final void call(Object o) {
        view.setEnabled((boolean) o);
    }
}
