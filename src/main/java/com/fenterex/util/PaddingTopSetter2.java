package com.fenterex.util;

import android.view.View;

final class PaddingTopSetter2 implements rx.functions.Action1 {
    private final View view;

    private PaddingTopSetter2(View view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(View view) {
        return new PaddingTopSetter2(view);
    }

    @Override
    public final void call(Object o) {
        View view = this.view;
        int paddingTop = (int) o;
        // Only the top changes; the other sides are read back, since setPadding always takes all
        // four.
        view.setPadding(view.getPaddingLeft(), paddingTop,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
