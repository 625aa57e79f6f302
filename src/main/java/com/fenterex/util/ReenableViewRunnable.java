/*
 * Runnable that enables its view when run; DebouncedClickListener posts it with a delay to end the
 * disabled period after a click.
 */
package com.fenterex.util;

import android.view.View;

final class ReenableViewRunnable implements Runnable {
    private final View view;

    private ReenableViewRunnable(View view) {
        this.view = view;
    }

    public static Runnable create(View view) {
        return new ReenableViewRunnable(view);
    }

    @Override
    public final void run() {
        view.setEnabled(true);
    }
}
