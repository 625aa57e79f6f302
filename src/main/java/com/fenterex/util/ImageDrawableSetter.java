/*
 * Casts each emitted value to Drawable and sets it on the ImageView; bindDrawableSrc uses it for a
 * Drawable observable, so a non-Drawable value throws ClassCastException.
 */
package com.fenterex.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

final class ImageDrawableSetter implements rx.functions.Action1
{
    private ImageDrawableSetter(ImageView imageView)
    {
        this.imageView = imageView;
    }

    public static rx.functions.Action1 create(ImageView imageView)
    {
        return (new ImageDrawableSetter(imageView));
    }

    public final void call(Object obj)
    {
        imageView.setImageDrawable((Drawable)obj);
    }

    private final ImageView imageView;
}
