/*
 * Pages bitmaps for a stream of URLs. getPage flattens each URL's load stream from UrlBitmapFunc
 * into one, with no ordering across URLs. The imageLoader field is package-visible for
 * UrlImageLoadAction.
 */
package com.fenterex.cache;

import android.graphics.Bitmap;

import kik.core.interfaces.PagedSource;

import rx.Observable;

public final class UrlBitmapProvider implements PagedSource<Bitmap>
{
    
    public UrlBitmapProvider(final Observable<String> urls, final KikVolleyImageLoader imageLoader) {
        super();
        this.urls = urls;
        this.imageLoader = imageLoader;
    }
    
    @Override
    public final Observable<Bitmap> getPage(final int width, final int height) {
        return this.urls.flatMap(UrlBitmapFunc.create(this, width, height));
    }
    
    private final Observable<String> urls;
    final KikVolleyImageLoader imageLoader;
}
