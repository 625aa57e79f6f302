package com.fenterex.cache;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

/**
 * A Volley image request that KikVolleyImageLoader runs: the bitmap goes to the request's own
 * listener and then to the loader, which caches it and hands it to every waiting ImageListener.
 * A request whose picture is on the device returns it from loadLocally and never reaches the
 * network.
 */
public abstract class KikImageRequest extends ImageRequest
{
    public static final Response.Listener<Bitmap> EMPTY_BITMAP_LISTENER = bitmap -> { };
    public static final Response.ErrorListener EMPTY_ERROR_LISTENER = error -> { };
    public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;

    private final int maxWidth;
    private final int maxHeight;
    private KikVolleyImageLoader.Delivery delivery;

    protected KikImageRequest(String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight, Bitmap.Config config, Response.ErrorListener errorListener)
    {
        super(url, listener == null ? EMPTY_BITMAP_LISTENER : listener, maxWidth, maxHeight, ImageView.ScaleType.CENTER_INSIDE,
                config == null ? DEFAULT_CONFIG : config, errorListener == null ? EMPTY_ERROR_LISTENER : errorListener);
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public int getMaxWidth()
    {
        return maxWidth;
    }

    public int getMaxHeight()
    {
        return maxHeight;
    }

    /** The picture when the device holds it, or null to load the URL. Runs off the main thread. */
    protected Bitmap loadLocally()
    {
        return null;
    }

    /** Whether loadLocally answers this request. */
    protected boolean isLocal()
    {
        return false;
    }

    final void setDelivery(KikVolleyImageLoader.Delivery delivery)
    {
        this.delivery = delivery;
    }

    @Override
    protected void deliverResponse(Bitmap response)
    {
        super.deliverResponse(response);
        if (delivery != null) {
            delivery.onBitmap(response);
        }
    }

    @Override
    public void deliverError(VolleyError error)
    {
        super.deliverError(error);
        if (delivery != null) {
            delivery.onError(error);
        }
    }
}
