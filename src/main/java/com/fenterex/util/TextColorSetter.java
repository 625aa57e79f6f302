/*
 * Rx action that sets the TextView's text color from each emitted Integer, read as a packed ARGB
 * color value rather than a resource id.
 */
package com.fenterex.util;

import android.widget.TextView;

final class TextColorSetter implements rx.functions.Action1 {
    private final TextView view;

    private TextColorSetter(TextView view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(TextView view) {
        return new TextColorSetter(view);
    }

    @Override
    public final void call(Object o) {
        view.setTextColor((int) o);
    }
}
