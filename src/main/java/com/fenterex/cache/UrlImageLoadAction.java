/*
 * Emitter side of a URL bitmap load. On subscription it asks the provider's image loader for the
 * stored request at the stored size and forwards the results to the emitter.
 */
package com.fenterex.cache;

import com.android.volley.VolleyError;

import rx.Emitter;
import rx.functions.Action1;

final class UrlImageLoadAction implements Action1
{
    
    private UrlImageLoadAction(final UrlBitmapProvider provider, final HundredYearImageRequest request, final int width, final int height) {
        super();
        this.provider = provider;
        this.request = request;
        this.width = width;
        this.height = height;
    }
    
    public static Action1 create(final UrlBitmapProvider provider, final HundredYearImageRequest request, final int width, final int height) {
        return new UrlImageLoadAction(provider, request, width, height);
    }
    
    public final void call(final Object o) {
        final Emitter emitter = (Emitter)o;
        // Errors emit null. Responses emit only when they carry a bitmap, so an empty response
        // adds nothing.
        final KikVolleyImageLoader.ImageContainer container = this.provider.imageLoader.get(this.request, new KikVolleyImageLoader.ImageListener() {
            public final void onErrorResponse(final VolleyError volleyError) {
                emitter.onNext(null);
            }
            
            public final void onResponse(final KikVolleyImageLoader.ImageContainer response, final boolean isImmediate) {
                if (response.getBitmap() != null) {
                    emitter.onNext(response.getBitmap());
                }
            }
        }, this.width, this.height, false);
        // Ties the load to the subscription, so unsubscribing cancels the request.
        emitter.setCancellation(container::cancelRequest);
        // When get returns without a bitmap, an immediate null marks the load as pending for the
        // downstream steps.
        if (container.getBitmap() == null) {
            emitter.onNext(null);
        }
    }
    
    private final UrlBitmapProvider provider;
    private final HundredYearImageRequest request;
    private final int width;
    private final int height;
}
