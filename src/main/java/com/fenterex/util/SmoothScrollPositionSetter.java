/*
 * Rx action that animates the RecyclerView to each emitted adapter position with
 * smoothScrollToPosition, where ScrollPositionSetter jumps there at once.
 */
package com.fenterex.util;

import android.support.v7.widget.RecyclerView;

final class SmoothScrollPositionSetter implements rx.functions.Action1 {
    private final RecyclerView recyclerView;

    private SmoothScrollPositionSetter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static rx.functions.Action1 create(RecyclerView view) {
        return new SmoothScrollPositionSetter(view);
    }

    @Override
    public final void call(Object o) {
        recyclerView.smoothScrollToPosition((int) o);
    }
}
