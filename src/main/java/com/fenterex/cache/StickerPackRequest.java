package com.fenterex.cache;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import kik.core.interfaces.UrlSigner;
import kik.core.interfaces.UserStore;

import org.json.JSONObject;

/**
 * Fetches one sticker pack, as a JSON object, from the sticker backend's signed URL. The cache
 * key is the unsigned path, so a fresh signature still finds the cached pack.
 */
public class StickerPackRequest extends JsonObjectRequest
{
    private final String path;

    public StickerPackRequest(String url, String path, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, UserStore session, UrlSigner signer)
    {
        super(body == null ? Request.Method.GET : Request.Method.POST, StickerRequests.sign(url, body == null ? null : body.toString(), session, signer), body, listener, errorListener);
        this.path = path;
    }

    @Override
    public String getCacheKey()
    {
        return path;
    }
}
