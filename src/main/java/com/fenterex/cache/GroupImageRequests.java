package com.fenterex.cache;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.fenterex.core.domain.groups.model.GroupInfo;

/**
 * A group's picture, at the group's picture URL.
 */
public final class GroupImageRequests extends HundredYearImageRequest<GroupInfo>
{
    private GroupImageRequests(GroupInfo group, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight, Bitmap.Config config, Response.ErrorListener errorListener)
    {
        super(group, group.getPicUrl(), listener, maxWidth, maxHeight, config, errorListener);
    }

    /** Null when the group has no picture; the loader answers a null request with no bitmap. */
    public static KikImageRequest create(GroupInfo group, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight, Bitmap.Config config, Response.ErrorListener errorListener, KikVolleyImageLoader loader)
    {
        if (group == null || group.getPicUrl() == null || group.getPicUrl().isEmpty()) {
            return null;
        }
        return new GroupImageRequests(group, listener, maxWidth, maxHeight, config, errorListener);
    }
}
