/*
 * Applies the primary colour to drawables, and a given colour to image views, both with SRC_IN.
 */
package com.instabug.library.util;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.instabug.library.Instabug;

/**
 * Tints the SDK's drawables with the primary colour.
 */
public final class DrawableUtils {

    public static Drawable tintDrawable(Drawable drawable) {
        return tint(drawable);
    }

    public static Drawable tint(Drawable drawable) {
        if (drawable != null) {
            // mutate() gives this drawable its own state, so the filter doesn't spread to other
            // drawables loaded from the same resource; a null drawable is returned as null.
            drawable = drawable.mutate();
            drawable.setColorFilter(Instabug.getPrimaryColor(), PorterDuff.Mode.SRC_IN);
        }
        return drawable;
    }

    public static Drawable adjustDrawable(Drawable drawable) {
        return tint(drawable);
    }

    public static void applyTint(int color, ImageView imageView) {
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
