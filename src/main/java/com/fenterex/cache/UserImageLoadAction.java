/*
 * Starts a user image load when its Observable is subscribed and pushes the outcome into the
 * emitter. An error, or a container with no bitmap yet, gives null. Each response that carries a
 * bitmap gives that bitmap.
 */
package com.fenterex.cache;

import com.android.volley.VolleyError;

import rx.Emitter;
import rx.functions.Action1;

final class UserImageLoadAction implements Action1
{
    
    private UserImageLoadAction(final UserBitmapProvider provider, final UserByteImageRequest request, final int width, final int height) {
        super();
        this.provider = provider;
        this.request = request;
        this.width = width;
        this.height = height;
    }
    
    public static Action1 create(final UserBitmapProvider provider, final UserByteImageRequest request, final int width, final int height) {
        return new UserImageLoadAction(provider, request, width, height);
    }
    
    public final void call(final Object o) {
        final Emitter emitter = (Emitter)o;
        // Results arrive through this listener, and a response whose bitmap is null is skipped.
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
        // Registered after get returns, so unsubscribing cancels the request through the
        // container.
        emitter.setCancellation(container::cancelRequest);
        // Emitting null here lets UserBitmapFunc show its placeholder first while the load is
        // pending.
        if (container.getBitmap() == null) {
            emitter.onNext(null);
        }
    }
    
    private final UserBitmapProvider provider;
    private final UserByteImageRequest request;
    private final int width;
    private final int height;
}
