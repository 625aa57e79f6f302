package com.fenterex.util;

import android.view.View;

final class IntegerVisibilitySetter2 implements rx.functions.Action1 {
    private final View view;

    private IntegerVisibilitySetter2(View view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(View view) {
        return new IntegerVisibilitySetter2(view);
    }

    /**
     * Applies an Integer visibility constant unchanged; no Boolean mapping happens here.
     */
    @Override
    public final void call(Object o) {
        view.setVisibility((int) o);
    }
}
