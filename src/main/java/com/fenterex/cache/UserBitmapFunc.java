/*
 * Maps each UserInfo to a stream of profile bitmaps for UserBitmapProvider's flatMap. A null user
 * yields only the placeholder for the size. Otherwise UserImageLoadAction runs a user image
 * request on subscription. The first null becomes the placeholder, and UserBitmapFilter removes
 * later nulls.
 */
package com.fenterex.cache;

import android.graphics.Bitmap;

import com.fenterex.core.domain.users.info.UserInfo;

import rx.Emitter;
import rx.Observable;
import rx.functions.Func1;

final class UserBitmapFunc implements Func1
{
    
    public final Object call(final Object param) {
        final UserInfo userInfo = (UserInfo)param;
        Observable<Bitmap> observable;
        // The placeholder is resolved again here from the provider's resources, using the same
        // size rules as the stored one.
        if (userInfo == null) {
            observable = Observable.just(ContactBitmapProvider.getPlaceholder(this.provider.resources, this.width, this.height));
        }
        else {
            // Each call builds its own map function, so the fallback flag is per user. LATEST
            // backpressure keeps only the newest pending bitmap.
            observable = Observable.create(UserImageLoadAction.create(this.provider, UserByteImageRequest.getContactImageRequest(userInfo, KikImageRequest.EMPTY_BITMAP_LISTENER, this.width, this.height, KikImageRequest.EMPTY_ERROR_LISTENER, false, false), this.width, this.height), Emitter.BackpressureMode.LATEST).map(new Func1() {
                boolean fallbackAllowed = true;
                
                // Only the first emission may be replaced by the placeholder.
                public final Object call(final Object param) {
                    final Bitmap bitmap = (Bitmap)param;
                    // Example: null then B yields placeholder then B. B then null yields B then
                    // null, and the filter drops the null.
                    final Bitmap result = bitmap == null && this.fallbackAllowed ? placeholder : bitmap;
                    this.fallbackAllowed = false;
                    return result;
                }
            }).filter(UserBitmapFilter.getInstance());
        }
        return observable;
    }
    
    private UserBitmapFunc(final UserBitmapProvider provider, final int width, final int height, final Bitmap placeholder) {
        super();
        this.provider = provider;
        this.width = width;
        this.height = height;
        this.placeholder = placeholder;
    }
    
    public static Func1 create(final UserBitmapProvider provider, final int width, final int height, final Bitmap placeholder) {
        return new UserBitmapFunc(provider, width, height, placeholder);
    }
    
    private final UserBitmapProvider provider;
    private final int width;
    private final int height;
    private final Bitmap placeholder;
}
