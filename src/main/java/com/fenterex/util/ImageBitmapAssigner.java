/*
 * Casts each emitted value to Bitmap and shows it in the ImageView; bindImageRequest uses it for
 * the bitmaps emitted by each page request.
 */
package com.fenterex.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ImageBitmapAssigner implements rx.functions.Action1
{

    private ImageBitmapAssigner(ImageView imageView)
    {
        this.imageView = imageView;
    }

    public static rx.functions.Action1 create(ImageView imageView)
    {
        return (new ImageBitmapAssigner(imageView));
    }

    public final void call(Object obj)
    {
        imageView.setImageBitmap((Bitmap)obj);
    }

    private final ImageView imageView;
}
