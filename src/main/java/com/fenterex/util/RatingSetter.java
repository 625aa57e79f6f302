/*
 * Rx action that shows each emitted Float as the RatingBar's rating in stars; the cast throws on
 * null or non-Float items.
 */
package com.fenterex.util;

import android.widget.RatingBar;

final class RatingSetter implements rx.functions.Action1 {
    private final RatingBar view;

    private RatingSetter(RatingBar view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(RatingBar view) {
        return new RatingSetter(view);
    }

    @Override
    public final void call(Object o) {
        view.setRating((float) o);
    }
}
