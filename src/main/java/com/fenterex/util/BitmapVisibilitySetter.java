package com.fenterex.util;

import android.view.View;

final class BitmapVisibilitySetter implements rx.functions.Action1 {
    private final View view;

    private BitmapVisibilitySetter(View view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(View view) {
        return new BitmapVisibilitySetter(view);
    }

    /**
     * Value goes straight to setVisibility, so it must be VISIBLE, INVISIBLE or GONE.
     */
    @Override
    public final void call(Object o) {
        view.setVisibility((int) o);
    }
}
