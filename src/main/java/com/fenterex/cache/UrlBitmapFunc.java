/*
 * Turns each URL string into a stream of loaded bitmaps for UrlBitmapProvider's flatMap. A null or
 * empty URL gives one null bitmap. Otherwise UrlImageLoadAction runs the load on subscription with
 * a request built from the URL, and the map step puts the placeholder in place of nulls. The
 * constructor sets the placeholder to null, so nulls stay null and UrlBitmapFilter removes them,
 * leaving only loaded bitmaps.
 */
package com.fenterex.cache;

import android.graphics.Bitmap;

import lynx.stock.util.DisplayFormatUtil;

import rx.Emitter;
import rx.Observable;
import rx.functions.Func1;

final class UrlBitmapFunc implements Func1
{
    
    public final Object call(final Object param) {
        final UrlBitmapProvider provider = this.provider;
        final int width = this.width;
        final int height = this.height;
        final Bitmap fallback = this.placeholder;
        final String url = (String)param;
        Observable<Bitmap> result;
        // This branch bypasses the filter, so getPage subscribers can receive a null here.
        if (DisplayFormatUtil.isNullOrEmpty(url)) {
            result = Observable.just((Bitmap) null);
        }
        else {
            // LATEST backpressure keeps only the newest pending bitmap when downstream is slower
            // than the loader.
            result = Observable.create(UrlImageLoadAction.create(provider, new HundredYearImageRequest<String>(url, url, KikImageRequest.EMPTY_BITMAP_LISTENER, 1024, 1024, KikImageRequest.DEFAULT_CONFIG, KikImageRequest.EMPTY_ERROR_LISTENER) {}, width, height), Emitter.BackpressureMode.LATEST).map(new Func1() {
                boolean fallbackAllowed = true;
                
                public final Object call(final Object param) {
                    Bitmap bitmap = (Bitmap)param;
                    if (bitmap == null) {
                        bitmap = fallback;
                    }
                    else {
                        this.fallbackAllowed = false;
                    }
                    return bitmap;
                }
            }).filter(UrlBitmapFilter.getInstance());
        }
        return result;
    }
    
    private UrlBitmapFunc(final UrlBitmapProvider provider, final int width, final int height) {
        super();
        this.provider = provider;
        this.width = width;
        this.height = height;
        this.placeholder = null;
    }
    
    public static Func1 create(final UrlBitmapProvider provider, final int width, final int height) {
        return new UrlBitmapFunc(provider, width, height);
    }
    
    private final UrlBitmapProvider provider;
    private final int width;
    private final int height;
    private final Bitmap placeholder;
}
