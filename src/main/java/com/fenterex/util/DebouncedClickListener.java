/*
 * Click listener that guards against repeat clicks. Each click disables the stored view and posts
 * ReenableViewRunnable to enable it again 500 ms later.
 */
package com.fenterex.util;

import android.view.View;

final class DebouncedClickListener implements View.OnClickListener {
    private final View view;
    private final long debounceMillis;
    private final Runnable action;

    private DebouncedClickListener(View view, Runnable action) {
        this.view = view;
        this.debounceMillis = 500L;
        this.action = action;
    }

    public static View.OnClickListener create(View view, Runnable action) {
        return new DebouncedClickListener(view, action);
    }

    @Override
    public final void onClick(View view) {
        View v = this.view;
        long debounceMillis = this.debounceMillis;
        Runnable action = this.action;
        // The re-enable runnable is posted before the action runs, so the view comes back enabled
        // even if the action throws.
        v.setEnabled(false);
        v.postDelayed(ReenableViewRunnable.create(v), debounceMillis);
        action.run();
    }
}
