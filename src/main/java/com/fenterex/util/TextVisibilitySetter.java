package com.fenterex.util;

import android.view.View;

final class TextVisibilitySetter implements rx.functions.Action1 {
    private final View view;

    private TextVisibilitySetter(View view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(View view) {
        return new TextVisibilitySetter(view);
    }

    /**
     * Applies an Integer visibility constant unchanged; no Boolean mapping happens here.
     */
    @Override
    public final void call(Object o) {
        view.setVisibility((int) o);
    }
}
