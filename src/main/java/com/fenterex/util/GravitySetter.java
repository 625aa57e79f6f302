/*
 * Rx action that applies each emitted Integer as the TextView's gravity flags, such as
 * Gravity.CENTER or a combined START | CENTER_VERTICAL mask.
 */
package com.fenterex.util;

import android.widget.TextView;

final class GravitySetter implements rx.functions.Action1 {
    private final TextView view;

    private GravitySetter(TextView view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(TextView view) {
        return new GravitySetter(view);
    }

    @Override
    public final void call(Object o) {
        view.setGravity((int) o);
    }
}
