package com.fenterex.cache;

import com.android.volley.Response;

/**
 * A picture at a plain URL, such as a sticker or a suggested-response image.
 */
public class SimpleUrlRequest extends KikImageRequest
{
    protected SimpleUrlRequest(String url, int maxWidth, int maxHeight)
    {
        super(url, EMPTY_BITMAP_LISTENER, maxWidth, maxHeight, DEFAULT_CONFIG, EMPTY_ERROR_LISTENER);
    }

    public static SimpleUrlRequest getSimpleUrlRequest(String url, int maxWidth, int maxHeight)
    {
        return new SimpleUrlRequest(url, maxWidth, maxHeight);
    }
}
