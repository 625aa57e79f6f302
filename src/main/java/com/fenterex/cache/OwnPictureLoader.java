package com.fenterex.cache;

import com.android.volley.VolleyError;

import rx.Emitter;

/**
 * Holds the loader PicLoadAction loads the user's own picture with; loadImage emits like the
 * other load actions: null at once while nothing is loaded, null on error, then the bitmap.
 */
final class OwnPictureLoader
{
    final KikVolleyImageLoader imageLoader;

    OwnPictureLoader(KikVolleyImageLoader imageLoader)
    {
        this.imageLoader = imageLoader;
    }

    static void loadImage(OwnPictureLoader provider, MyPicImageRequest request, int width, int height, final Emitter emitter)
    {
        final KikVolleyImageLoader.ImageContainer container = provider.imageLoader.get(request, new KikVolleyImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                emitter.onNext(null);
            }

            @Override
            public void onResponse(KikVolleyImageLoader.ImageContainer response, boolean isImmediate)
            {
                if (response.getBitmap() != null) {
                    emitter.onNext(response.getBitmap());
                }
            }
        }, width, height, false);
        emitter.setCancellation(container::cancelRequest);
        if (container.getBitmap() == null) {
            emitter.onNext(null);
        }
    }
}
