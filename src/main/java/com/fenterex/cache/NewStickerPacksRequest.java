/*
 * Sends a GET to an already signed URL and reads the body as a JSON object, passing its integer
 * "count" to the listener. Failures to decode or parse come back as Volley ParseErrors.
 */
package com.fenterex.cache;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the sticker backend how many packs are new since a time already signed into the URL; the
 * answer is the "count" of a JSON object. It is never cached.
 */
public class NewStickerPacksRequest extends Request<Integer>
{
    private final Response.Listener<Integer> listener;
    /**
     * Names the request by its unsigned URL, so requests that differ only in their signature share
     * one cache key.
     */
    private final String unsignedUrl;

    public NewStickerPacksRequest(String signedUrl, String unsignedUrl, Response.Listener<Integer> listener, Response.ErrorListener errorListener)
    {
        super(Request.Method.GET, signedUrl, errorListener);
        this.listener = listener;
        this.unsignedUrl = unsignedUrl;
        // Responses are not written to Volley's cache, so every call reaches the server.
        setShouldCache(false);
    }

    @Override
    public String getCacheKey()
    {
        return unsignedUrl;
    }

    @Override
    protected Response<Integer> parseNetworkResponse(NetworkResponse response)
    {
        try {
            // The charset comes from the Content-Type header and falls back to UTF-8 when the
            // header gives none.
            String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // For example, a body of {"count":3} delivers 3, while a body with no count throws
            // JSONException and becomes an error.
            return Response.success(new JSONObject(text).getInt("count"), HttpHeaderParser.parseCacheHeaders(response));
        }
        catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(Integer count)
    {
        listener.onResponse(count);
    }
}
