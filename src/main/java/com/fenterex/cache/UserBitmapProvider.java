/*
 * Streams profile bitmaps for a stream of users at a requested size, using ContactBitmapProvider's
 * size-matched placeholder. getPage flattens UserBitmapFunc's per-user streams, so results from
 * different users may interleave. UserBitmapFunc and UserImageLoadAction read the loader and
 * resources fields.
 */
package com.fenterex.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.core.domain.users.info.UserInfo;

import kik.core.interfaces.PagedSource;

import rx.Observable;

public final class UserBitmapProvider implements PagedSource<Bitmap>
{
    
    public UserBitmapProvider(final Observable<UserInfo> users, final KikVolleyImageLoader imageLoader, final Resources resources) {
        super();
        this.users = users;
        this.imageLoader = imageLoader;
        this.resources = resources;
    }
    
    @Override
    public final Observable<Bitmap> getPage(final int width, final int height) {
        return this.users.flatMap(UserBitmapFunc.create(this, width, height, ContactBitmapProvider.getPlaceholder(this.resources, width, height)));
    }
    
    private final Observable<UserInfo> users;
    final KikVolleyImageLoader imageLoader;
    final Resources resources;
}
