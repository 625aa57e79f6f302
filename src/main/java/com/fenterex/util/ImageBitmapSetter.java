/*
 * Casts each emitted value to Bitmap and shows it in the ImageView; bindBitmapSrc binds it for
 * android:src when the observable carries Bitmap values.
 */
package com.fenterex.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ImageBitmapSetter implements rx.functions.Action1
{

    private ImageBitmapSetter(ImageView imageView)
    {
        this.imageView = imageView;
    }

    public static rx.functions.Action1 create(ImageView imageView)
    {
        return (new ImageBitmapSetter(imageView));
    }

    public final void call(Object obj)
    {
        imageView.setImageBitmap((Bitmap)obj);
    }

    private final ImageView imageView;
}
