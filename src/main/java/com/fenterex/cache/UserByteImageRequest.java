package com.fenterex.cache;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.fenterex.core.domain.users.info.UserInfo;

/**
 * A user's picture, for users known only by their UserInfo.
 */
public final class UserByteImageRequest extends HundredYearImageRequest<UserInfo>
{
    private UserByteImageRequest(UserInfo user, String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight, Response.ErrorListener errorListener)
    {
        super(user, url, listener, maxWidth, maxHeight, DEFAULT_CONFIG, errorListener);
    }

    /**
     * A UserInfo names no picture URL, so there is nothing to load: null, which the loader
     * answers with no bitmap and the callers with their placeholder.
     */
    public static UserByteImageRequest getContactImageRequest(UserInfo user, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight, Response.ErrorListener errorListener, boolean thumbnail, boolean blocked)
    {
        return null;
    }
}
