/*
 * Rx action that jumps the RecyclerView to each emitted adapter position without animation. It
 * calls scrollToPosition, which leaves the exact placement to the layout manager.
 */
package com.fenterex.util;

import android.support.v7.widget.RecyclerView;

final class ScrollPositionSetter implements rx.functions.Action1 {
    private final RecyclerView recyclerView;

    private ScrollPositionSetter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static rx.functions.Action1 create(RecyclerView view) {
        return new ScrollPositionSetter(view);
    }

    @Override
    public final void call(Object o) {
        recyclerView.scrollToPosition((int) o);
    }
}
