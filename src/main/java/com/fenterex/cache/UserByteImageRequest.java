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

    /** Null when there is no user or the user has no picture; every size comes from the one picture URL. */
    public static UserByteImageRequest getContactImageRequest(UserInfo user, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight, Response.ErrorListener errorListener, boolean thumbnail, boolean blocked)
    {
        if (user == null || user.getProfilePic() == null || user.getProfilePic().isEmpty()) {
            return null;
        }
        return new UserByteImageRequest(user, user.getProfilePic(), listener, maxWidth, maxHeight, errorListener);
    }
}
