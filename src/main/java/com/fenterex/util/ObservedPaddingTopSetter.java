package com.fenterex.util;

import android.view.View;

final class ObservedPaddingTopSetter implements rx.functions.Action1 {
    private final View view;

    private ObservedPaddingTopSetter(View view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(View view) {
        return new ObservedPaddingTopSetter(view);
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
