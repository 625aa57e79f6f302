/*
 * Rx action that sets its view's elevation from each emitted Float through ViewCompat, which
 * applies it only on platform versions that support elevation.
 */
package com.fenterex.util;

import android.support.v4.view.ViewCompat;
import android.view.View;

final class ElevationSetter implements rx.functions.Action1 {
    private final View view;

    private ElevationSetter(View view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(View view) {
        return new ElevationSetter(view);
    }

    @Override
    public final void call(Object o) {
        ViewCompat.setElevation(view, (float) o);
    }
}
