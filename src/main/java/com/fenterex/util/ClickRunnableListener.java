/*
 * Adapts a Runnable to View.OnClickListener: every click runs the stored action, and the clicked
 * view argument is ignored.
 */
package com.fenterex.util;

import android.view.View;

final class ClickRunnableListener implements View.OnClickListener {
    private final Runnable action;

    private ClickRunnableListener(Runnable action) {
        this.action = action;
    }

    public static View.OnClickListener create(Runnable action) {
        return new ClickRunnableListener(action);
    }

    @Override
    public final void onClick(View view) {
        this.action.run();
    }
}
