package com.fenterex.cache;

import android.graphics.Bitmap;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.util.concurrent.TimeUnit;

/**
 * An image request whose HTTP cache entry never goes stale (it is kept for a hundred years), for
 * pictures whose URL changes whenever the picture does. The key is what the picture belongs to.
 */
public abstract class HundredYearImageRequest<T> extends KikImageRequest
{
    static final long HUNDRED_YEARS_MS = TimeUnit.DAYS.toMillis(365L * 100);

    private final T key;

    protected HundredYearImageRequest(T key, String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight, Bitmap.Config config, Response.ErrorListener errorListener)
    {
        super(url, listener, maxWidth, maxHeight, config, errorListener);
        this.key = key;
    }

    public T getKey()
    {
        return key;
    }

    @Override
    protected Response<Bitmap> parseNetworkResponse(NetworkResponse response)
    {
        Response<Bitmap> parsed = super.parseNetworkResponse(response);
        if (parsed.isSuccess() && parsed.cacheEntry != null) {
            long expires = System.currentTimeMillis() + HUNDRED_YEARS_MS;
            parsed.cacheEntry.ttl = expires;
            parsed.cacheEntry.softTtl = expires;
        }
        return parsed;
    }
}
