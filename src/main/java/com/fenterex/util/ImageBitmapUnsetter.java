/*
 * Clears the ImageView by setting a null bitmap; bindImageRequest hands it to ObservableUtils as
 * the clear action for image requests.
 */
package com.fenterex.util;

import android.widget.ImageView;

final class ImageBitmapUnsetter implements Runnable
{

    private ImageBitmapUnsetter(ImageView imageView)
    {
        this.imageView = imageView;
    }

    public static Runnable create(ImageView imageView)
    {
        return (new ImageBitmapUnsetter(imageView));
    }

    public final void run()
    {
        imageView.setImageBitmap(null);
    }

    private final ImageView imageView;
}
