/*
 * Rx action that sets the TextView's letter spacing from each emitted Float in em units; for
 * example, 0.1f adds a tenth of the text size between letters.
 */
package com.fenterex.util;

import android.widget.TextView;

final class LetterSpacingSetter implements rx.functions.Action1 {
    private final TextView view;

    private LetterSpacingSetter(TextView view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(TextView view) {
        return new LetterSpacingSetter(view);
    }

    @Override
    public final void call(Object o) {
        view.setLetterSpacing((float) o);
    }
}
