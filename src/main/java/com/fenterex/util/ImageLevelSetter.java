/*
 * Rx action that sets the ImageView's drawable level from each emitted Integer, which selects a
 * state in level-aware drawables such as LevelListDrawable.
 */
package com.fenterex.util;

import android.widget.ImageView;

final class ImageLevelSetter implements rx.functions.Action1 {
    private final ImageView view;

    private ImageLevelSetter(ImageView view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(ImageView view) {
        return new ImageLevelSetter(view);
    }

    @Override
    public final void call(Object o) {
        view.setImageLevel((int) o);
    }
}
