/*
 * Each run removes the ImageView's current image by handing setImageBitmap a null bitmap; only the
 * view is stored.
 */
package com.fenterex.util;

import android.widget.ImageView;

final class ImageBitmapResetter implements Runnable
{

    private ImageBitmapResetter(ImageView imageView)
    {
        this.imageView = imageView;
    }

    public static Runnable create(ImageView imageView)
    {
        return (new ImageBitmapResetter(imageView));
    }

    public final void run()
    {
        imageView.setImageBitmap(null);
    }

    private final ImageView imageView;
}
