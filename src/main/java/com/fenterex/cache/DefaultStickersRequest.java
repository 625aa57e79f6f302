package com.fenterex.cache;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import kik.core.interfaces.UrlSigner;
import kik.core.interfaces.UserStore;

import org.json.JSONArray;

/**
 * Fetches the default sticker packs, a JSON array of packs, from the sticker backend's signed
 * URL, cached under the unsigned path.
 */
public class DefaultStickersRequest extends JsonArrayRequest
{
    private final String path;

    public DefaultStickersRequest(String url, String path, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener, UserStore session, UrlSigner signer)
    {
        super(Request.Method.GET, StickerRequests.sign(url, null, session, signer), null, listener, errorListener);
        this.path = path;
    }

    @Override
    public String getCacheKey()
    {
        return path;
    }
}
