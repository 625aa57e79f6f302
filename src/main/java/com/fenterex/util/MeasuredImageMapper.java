/*
 * Turns each PagedSource into the observable for one page at the ImageView's measured width and
 * height, passed through RequestTransformer. bindImageRequest flatMaps with it, so the sizes are
 * read as each source arrives, and both are 0 before the view is measured.
 */
package com.fenterex.util;

import android.widget.ImageView;

import kik.core.interfaces.PagedSource;

final class MeasuredImageMapper implements rx.functions.Func1
{
    private MeasuredImageMapper(ImageView imageView)
    {
        this.imageView = imageView;
    }

    public static rx.functions.Func1 create(ImageView imageView)
    {
        return (new MeasuredImageMapper(imageView));
    }

    public final Object call(Object obj)
    {
        ImageView imageView = this.imageView;
        // Requests the image at the view's measured size
        return ((PagedSource)obj).getPage(imageView.getMeasuredWidth(), imageView.getMeasuredHeight()).compose(RequestTransformer.create());
    }

    private final ImageView imageView;
}
