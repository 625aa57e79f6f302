/*
 * Wraps the Observable it is applied to in a UrlBitmapProvider with the stored loader, and returns
 * it as a one-item Observable. Unlike the contact mappers, it takes no Resources.
 */
package com.fenterex.di;

import com.fenterex.cache.KikVolleyImageLoader;

import rx.Observable;

final class UrlBitmapMapper implements Observable.Transformer
{
    private final KikVolleyImageLoader loader;

    private UrlBitmapMapper(final KikVolleyImageLoader kikVolleyImageLoader)
    {
        loader = kikVolleyImageLoader;
    }

    public static Observable.Transformer create(final KikVolleyImageLoader kikVolleyImageLoader)
    {
        return new UrlBitmapMapper(kikVolleyImageLoader);
    }

    @Override
    public final Object call(final Object input)
    {
        return Observable.just(new com.fenterex.cache.UrlBitmapProvider((Observable) input, loader));
    }
}
