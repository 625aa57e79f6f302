/*
 * Wraps the Observable it is applied to in a UserBitmapProvider with the stored loader and
 * resources, and returns it as a one-item Observable. ImageSourceModule passes it to
 * ProfileFetcherImpl as the first mapper, before the roster mapper.
 */
package com.fenterex.di;

import android.content.res.Resources;

import com.fenterex.cache.KikVolleyImageLoader;

import rx.Observable;

final class UserBitmapMapper implements Observable.Transformer
{
    private final KikVolleyImageLoader loader;
    private final Resources resources;

    private UserBitmapMapper(final KikVolleyImageLoader kikVolleyImageLoader, final Resources resources)
    {
        loader = kikVolleyImageLoader;
        this.resources = resources;
    }

    public static Observable.Transformer create(final KikVolleyImageLoader kikVolleyImageLoader, final Resources resources)
    {
        return new UserBitmapMapper(kikVolleyImageLoader, resources);
    }

    @Override
    public final Object call(final Object input)
    {
        // A non-Observable input fails the raw cast with ClassCastException.
        return Observable.just(new com.fenterex.cache.UserBitmapProvider((Observable) input, loader, resources));
    }
}
