/*
 * Rx action that sets a CompoundButton's checked state from each emitted Boolean; a null or
 * non-Boolean item fails at the cast.
 */
package com.fenterex.util;

import android.widget.CompoundButton;

final class CheckedSetter implements rx.functions.Action1 {
    private final CompoundButton view;

    private CheckedSetter(CompoundButton view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(CompoundButton view) {
        return new CheckedSetter(view);
    }

    @Override
    public final void call(Object o) {
        view.setChecked((boolean) o);
    }
}
