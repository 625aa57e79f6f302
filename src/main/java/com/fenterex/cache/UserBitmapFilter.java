/*
 * UserBitmapFunc's final filter step. It lets a bitmap through only when it is non-null, so only
 * real bitmaps reach subscribers.
 */
package com.fenterex.cache;

import android.graphics.Bitmap;

import rx.functions.Func1;

final class UserBitmapFilter implements Func1
{
    
    public final Object call(final Object param) {
        return (Boolean)((Bitmap)param != null);
    }
    
    private UserBitmapFilter() {
        super();
    }
    
    public static Func1 getInstance() {
        return UserBitmapFilter.INSTANCE;
    }
    
    private static final UserBitmapFilter INSTANCE;
    
    static {
        INSTANCE = new UserBitmapFilter();
    }
}
