/*
 * Rx action that sets its view's selected state from each emitted Boolean, which drives
 * selected-state drawables and text colors.
 */
package com.fenterex.util;

import android.view.View;

final class SelectedSetter implements rx.functions.Action1 {
    private final View view;

    private SelectedSetter(View view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(View view) {
        return new SelectedSetter(view);
    }

    @Override
    public final void call(Object o) {
        view.setSelected((boolean) o);
    }
}
