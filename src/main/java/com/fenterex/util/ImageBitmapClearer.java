/*
 * Empties the ImageView when run by passing a null bitmap; the instance holds only the view it
 * clears.
 */
package com.fenterex.util;

import android.widget.ImageView;

final class ImageBitmapClearer implements Runnable
{

    private ImageBitmapClearer(ImageView imageView)
    {
        this.imageView = imageView;
    }

    public static Runnable create(ImageView imageView)
    {
        return (new ImageBitmapClearer(imageView));
    }

    public final void run()
    {
        imageView.setImageBitmap(null);
    }

    private final ImageView imageView;
}
