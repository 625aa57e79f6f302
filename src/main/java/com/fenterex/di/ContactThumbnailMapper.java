/*
 * Wraps the Observable it is applied to in a ContactThumbnailProvider carrying the stored loader
 * and resources, and returns it as a one-item Observable. ImageSourceModule hands this transformer
 * to ContactPictureSource as the fourth argument, after the fallback mapper.
 */
package com.fenterex.di;

import android.content.res.Resources;

import com.fenterex.cache.KikVolleyImageLoader;

import rx.Observable;

final class ContactThumbnailMapper implements Observable.Transformer
{
    private final KikVolleyImageLoader loader;
    private final Resources resources;

    private ContactThumbnailMapper(final KikVolleyImageLoader kikVolleyImageLoader, final Resources resources)
    {
        loader = kikVolleyImageLoader;
        this.resources = resources;
    }

    public static Observable.Transformer create(final KikVolleyImageLoader kikVolleyImageLoader, final Resources resources)
    {
        return new ContactThumbnailMapper(kikVolleyImageLoader, resources);
    }

    @Override
    public final Object call(final Object input)
    {
        // Casting the raw input throws ClassCastException for a non-Observable.
        return Observable.just(new com.fenterex.cache.ContactThumbnailProvider((Observable) input, loader, resources));
    }
}
