/*
 * Adapts a Runnable to View.OnLongClickListener. With an action, it runs it and returns true to
 * consume the long click. With a null action, it returns false and leaves the event unconsumed.
 */
package com.fenterex.util;

import android.view.View;

final class LongClickRunnableListener implements View.OnLongClickListener {
    private final Runnable action;

    private LongClickRunnableListener(Runnable action) {
        this.action = action;
    }

    public static View.OnLongClickListener create(Runnable action) {
        return new LongClickRunnableListener(action);
    }

    @Override
    public final boolean onLongClick(View view) {
        Runnable action = this.action;
        if (action == null) {
            return false;
        }
        action.run();
        return true;
    }
}
