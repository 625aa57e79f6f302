/*
 * Treats each emitted Integer as a drawable resource id for the ImageView; bindResourceSrc passes
 * 0 as its default, and a null value fails when unboxed.
 */
package com.fenterex.util;

import android.widget.ImageView;

final class ImageResourceSetter implements rx.functions.Action1
{

    private ImageResourceSetter(ImageView imageView)
    {
        this.imageView = imageView;
    }

    public static rx.functions.Action1 create(ImageView imageView)
    {
        return (new ImageResourceSetter(imageView));
    }

    public final void call(Object obj)
    {
        imageView.setImageResource(((Integer)obj).intValue());
    }

    private final ImageView imageView;
}
