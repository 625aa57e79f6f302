/*
 * Rx map step used by ThemeBitmapProvider. A null bitmap is replaced by the fallback field, and a
 * non-null one is returned unchanged.
 */
package com.fenterex.cache;

import android.graphics.Bitmap;

import rx.functions.Func1;

final class NullBitmapFallback implements Func1
{
    
    public final Object call(final Object param) {
        final Bitmap fallback = this.fallback;
        final Bitmap bitmap = (Bitmap)param;
        return bitmap == null ? fallback : bitmap;
    }
    
    private NullBitmapFallback() {
        super();
    }
    
    public static Func1 create() {
        return new NullBitmapFallback();
    }
    
    private final Bitmap fallback = null;
}
