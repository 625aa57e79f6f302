/*
 * Turns each Contact into a stream of its profile bitmaps for the flatMap in
 * ContactBitmapProvider. A null contact gives only the size-matched placeholder. Otherwise a load
 * through the provider's image loader starts on subscription, and loaded bitmaps pass through. A
 * null that comes first becomes the placeholder, and later nulls are dropped by the filter.
 * Unsubscribing cancels the request.
 */
package com.fenterex.cache;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;

import kik.core.datatypes.Contact;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

final class ContactBitmapFunc implements Func1
{
    
    public final Object call(final Object param) {
        final Contact contact = (Contact)param;
        Observable<Bitmap> observable;
        // A null contact skips the loader entirely, and the placeholder is looked up again for
        // this size.
        if (contact == null) {
            observable = Observable.just(ContactBitmapProvider.getPlaceholder(this.provider.resources, this.width, this.height));
        }
        else {
            // The request itself carries empty listeners, so results come only through the
            // ImageListener given to get below.
            final ContactImageRequest contactImageRequest = ContactImageRequest.getContactImageRequest(contact, KikImageRequest.EMPTY_BITMAP_LISTENER, this.width, this.height, KikImageRequest.EMPTY_ERROR_LISTENER, false, false);
            observable = Observable.create(new Action1() {
                public final void call(final Object o) {
                    final Emitter emitter = (Emitter)o;
                    // Errors push null, which the map step turns into the placeholder if nothing
                    // was emitted yet. A response without a bitmap adds nothing.
                    final KikVolleyImageLoader.ImageContainer container = ContactBitmapFunc.this.provider.imageLoader.get(contactImageRequest, new KikVolleyImageLoader.ImageListener() {
                        public final void onErrorResponse(final VolleyError volleyError) {
                            emitter.onNext(null);
                        }
                        
                        public final void onResponse(final KikVolleyImageLoader.ImageContainer response, final boolean isImmediate) {
                            if (response.getBitmap() != null) {
                                emitter.onNext(response.getBitmap());
                            }
                        }
                    }, ContactBitmapFunc.this.width, ContactBitmapFunc.this.height, false);
                    // Unsubscribing from the returned stream cancels the pending load.
                    emitter.setCancellation(container::cancelRequest);
                    // When get returns without a bitmap, a null goes out so the map step can show
                    // the placeholder while the load runs.
                    if (container.getBitmap() == null) {
                        emitter.onNext(null);
                    }
                }
            }, Emitter.BackpressureMode.LATEST).map(new Func1() {
                // Each call builds a new map function, so this flag starts true for every contact.
                boolean fallbackAllowed = true;
                
                // Only the first emission may be replaced by the placeholder.
                public final Object call(final Object param) {
                    final Bitmap bitmap = (Bitmap)param;
                    // Example: emissions null, null, B become placeholder, null, B, and the filter
                    // removes the null. Emissions B, null become B, null, and then just B.
                    final Bitmap result = bitmap == null && this.fallbackAllowed ? placeholder : bitmap;
                    this.fallbackAllowed = false;
                    return result;
                }
            }).filter(ContactBitmapFilter.getInstance());
        }
        return observable;
    }
    
    private ContactBitmapFunc(final ContactBitmapProvider provider, final int width, final int height, final Bitmap placeholder) {
        super();
        this.provider = provider;
        this.width = width;
        this.height = height;
        this.placeholder = placeholder;
    }
    
    public static Func1 create(final ContactBitmapProvider provider, final int width, final int height, final Bitmap placeholder) {
        return new ContactBitmapFunc(provider, width, height, placeholder);
    }
    
    private final ContactBitmapProvider provider;
    private final int width;
    private final int height;
    private final Bitmap placeholder;
}
