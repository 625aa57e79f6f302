/*
 * Predicate that keeps only non-null bitmaps in an Rx filter step. Its argument must be a Bitmap
 * or null, and getInstance shares one instance.
 */
package com.fenterex.cache;

import android.graphics.Bitmap;

import rx.functions.Func1;

final class ThemeBitmapFilter implements Func1
{
    public final Object call(final Object param) {
        return (Boolean)((Bitmap)param != null);
    }
    
    private ThemeBitmapFilter() {
        super();
    }
    
    public static Func1 getInstance() {
        return ThemeBitmapFilter.INSTANCE;
    }
    
    private static final ThemeBitmapFilter INSTANCE;
    
    static {
        INSTANCE = new ThemeBitmapFilter();
    }
}
