/*
 * Builds media-tray smiley image requests whose HTTP cache entries are kept for a hundred years.
 */
package com.fenterex.cache;

import android.graphics.Bitmap;

import com.android.volley.Response;

/**
 * A smiley's picture for the media tray, kept in the HTTP cache for good.
 */
public class MediaTraySmileyImageRequest extends HundredYearImageRequest<String>
{
    protected MediaTraySmileyImageRequest(String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight, Response.ErrorListener errorListener)
    {
        // The URL serves as both the key and the address, so getKey returns the URL.
        super(url, url, listener, maxWidth, maxHeight, DEFAULT_CONFIG, errorListener);
    }

    public static MediaTraySmileyImageRequest getMediaTraySmileyRequest(String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight, Response.ErrorListener errorListener)
    {
        // A null URL gives no request, which the loader answers at once with no bitmap.
        return url == null ? null : new MediaTraySmileyImageRequest(url, listener, maxWidth, maxHeight, errorListener);
    }
}
