package com.fenterex.util;

import android.view.View;

final class ObservedPaddingBottomSetter implements rx.functions.Action1 {
    private final View view;

    private ObservedPaddingBottomSetter(View view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(View view) {
        return new ObservedPaddingBottomSetter(view);
    }

    @Override
    public final void call(Object o) {
        View view = this.view;
        int paddingBottom = (int) o;
        // Bottom padding in pixels replaces the old one; reading the rest back avoids overwriting
        // them.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(),
                view.getPaddingRight(), paddingBottom);
    }
}
