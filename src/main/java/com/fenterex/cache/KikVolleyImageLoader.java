/*
 * get() looks in the memory cache, then files the caller's container in inFlight under a key built
 * from the size and the request's cache key. Only the first caller for a key sets a Delivery on
 * the request and starts it, on the single local-load thread or on the Volley queue. The request's
 * deliverResponse or deliverError calls that Delivery, which caches the bitmap if asked, and
 * finish() passes the result to every container still waiting. cancelRequest takes a container out
 * and cancels the request once none is left.
 */
package com.fenterex.cache;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads KikImageRequests over a Volley queue, with a memory cache of decoded bitmaps. Like
 * Volley's ImageLoader, get() answers at once (isImmediate true) with the cached bitmap or with
 * none, and later, on the main thread, with the loaded one; requests for the same picture and
 * size share one load. It may be called from any thread.
 */
public class KikVolleyImageLoader
{
    public interface ImageListener extends Response.ErrorListener
    {
        void onResponse(ImageContainer container, boolean isImmediate);

        @Override
        default void onErrorResponse(VolleyError error)
        {
            // Volley's error callback is passed to onError, so an implementer may override either
            // one.
            onError(error);
        }

        default void onError(VolleyError error)
        {
        }
    }

    /** The same listener under the names some callers use. */
    public interface ImageLoadedListener extends ImageListener
    {
        void onImageLoaded(ImageContainer container, boolean isImmediate);

        @Override
        default void onResponse(ImageContainer container, boolean isImmediate)
        {
            // Routes the loader's callback to the other name, so only onImageLoaded needs
            // implementing.
            onImageLoaded(container, isImmediate);
        }
    }

    /** Hears a request's outcome; set on the request by the loader. */
    interface Delivery
    {
        void onBitmap(Bitmap bitmap);

        void onError(VolleyError error);
    }

    private final RequestQueue queue;
    private final LruCache<String, Bitmap> cache;
    private final Map<String, List<ImageContainer>> inFlight = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService localLoader = Executors.newSingleThreadExecutor();

    public KikVolleyImageLoader(RequestQueue queue, int cacheBytes)
    {
        this.queue = queue;
        // The cache is limited by the bitmaps' total byte count, not by their number, so
        // cacheBytes is a byte budget.
        this.cache = new LruCache<String, Bitmap>(cacheBytes) {
            @Override
            protected int sizeOf(String key, Bitmap value)
            {
                return value.getByteCount();
            }
        };
    }

    static String cacheKey(KikImageRequest request, int maxWidth, int maxHeight)
    {
        // The sizes lead the key, so one picture at two sizes is cached and loaded apart. For
        // example, 100x100 of cache key U gives "#W100#H100" followed by U.
        return "#W" + maxWidth + "#H" + maxHeight + request.getCacheKey();
    }

    public Bitmap getCachedBitmap(KikImageRequest request, int maxWidth, int maxHeight)
    {
        return request == null ? null : cache.get(cacheKey(request, maxWidth, maxHeight));
    }

    public ImageContainer loadImage(KikImageRequest request, ImageListener listener, int maxWidth, int maxHeight, boolean cacheBitmap)
    {
        return get(request, listener, maxWidth, maxHeight, cacheBitmap);
    }

    public ImageContainer load(KikImageRequest request, ImageListener listener, int maxWidth, int maxHeight, boolean cacheBitmap)
    {
        return get(request, listener, maxWidth, maxHeight, cacheBitmap);
    }

    /**
     * Answers at once with the cached bitmap, or with none while the load runs; a null request
     * (no picture to load) answers at once with none.
     */
    public ImageContainer get(final KikImageRequest request, ImageListener listener, int maxWidth, int maxHeight, final boolean cacheBitmap)
    {
        if (request == null) {
            ImageContainer empty = new ImageContainer(null, null, null, listener);
            listener.onResponse(empty, true);
            return empty;
        }
        final String key = cacheKey(request, maxWidth, maxHeight);
        Bitmap cached = cache.get(key);
        if (cached != null) {
            ImageContainer container = new ImageContainer(cached, request, key, listener);
            listener.onResponse(container, true);
            return container;
        }
        ImageContainer container = new ImageContainer(null, request, key, listener);
        // This immediate reply with no bitmap comes before registering, so a caller that joins a
        // load already under way also hears it.
        listener.onResponse(container, true);
        // Only the caller that creates the list goes on to start the load; later callers for the
        // same key just join it and share its result.
        synchronized (inFlight) {
            List<ImageContainer> waiting = inFlight.get(key);
            if (waiting != null) {
                waiting.add(container);
                return container;
            }
            waiting = new ArrayList<>();
            waiting.add(container);
            inFlight.put(key, waiting);
        }
        // The Delivery is set before the request starts, so no outcome arrives before it is in
        // place.
        request.setDelivery(new Delivery() {
            @Override
            public void onBitmap(Bitmap bitmap)
            {
                // With cacheBitmap false the bitmap is not kept, but every waiter still receives
                // it.
                if (cacheBitmap && bitmap != null) {
                    cache.put(key, bitmap);
                }
                finish(key, bitmap, null);
            }

            @Override
            public void onError(VolleyError error)
            {
                finish(key, null, error);
            }
        });
        if (request.isLocal()) {
            // Local decodes run one at a time on a single background thread, and each result is
            // posted to the main thread, so listeners are called there.
            localLoader.execute(() -> {
                final Bitmap bitmap = request.loadLocally();
                mainHandler.post(() -> {
                    if (bitmap != null) {
                        request.deliverResponse(bitmap);
                    }
                    else {
                        // A local decode that returns null is turned into an error, so waiters
                        // hear onError rather than a null bitmap.
                        request.deliverError(new VolleyError("no local image for " + request.getUrl()));
                    }
                });
            });
        }
        else {
            queue.add(request);
        }
        return container;
    }

    private void finish(String key, Bitmap bitmap, VolleyError error)
    {
        List<ImageContainer> waiting;
        synchronized (inFlight) {
            // The list is taken under the lock, but listeners are called outside it, so a listener
            // may call get again for the same key.
            waiting = inFlight.remove(key);
        }
        // The list is gone when every waiter cancelled before the result came.
        if (waiting == null) {
            return;
        }
        for (ImageContainer container : waiting) {
            if (container.listener == null) {
                continue;
            }
            if (error != null) {
                container.listener.onErrorResponse(error);
            }
            else {
                // The bitmap is stored on the container, so getBitmap returns it after the load as
                // well.
                container.bitmap = bitmap;
                container.listener.onResponse(container, false);
            }
        }
    }

    /** One caller's hold on a load: the bitmap once there, and the way to stop waiting. */
    public class ImageContainer
    {
        private Bitmap bitmap;
        private final KikImageRequest request;
        private final String key;
        private ImageListener listener;

        ImageContainer(Bitmap bitmap, KikImageRequest request, String key, ImageListener listener)
        {
            this.bitmap = bitmap;
            this.request = request;
            this.key = key;
            this.listener = listener;
        }

        public Bitmap getBitmap()
        {
            return bitmap;
        }

        public String getRequestUrl()
        {
            return request == null ? null : request.getUrl();
        }

        /** Stops this caller's callbacks; the load is cancelled once no caller waits for it. */
        public void cancelRequest()
        {
            // The listener is cleared first, so finish skips this container even if the result is
            // already being passed out.
            listener = null;
            synchronized (inFlight) {
                List<ImageContainer> waiting = inFlight.get(key);
                // remove is true only while this container is still waiting; the request is
                // cancelled only when it was the last one.
                if (waiting != null && waiting.remove(this) && waiting.isEmpty()) {
                    inFlight.remove(key);
                    request.cancel();
                }
            }
        }
    }
}
