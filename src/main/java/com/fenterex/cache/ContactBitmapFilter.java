/*
 * Rx predicate passed to filter in ContactBitmapFunc. It answers true for a non-null Bitmap and
 * false for null, so null emissions never reach subscribers.
 */
package com.fenterex.cache;

import android.graphics.Bitmap;

import rx.functions.Func1;

final class ContactBitmapFilter implements Func1
{
    
    public final Object call(final Object param) {
        return (Boolean)((Bitmap)param != null);
    }
    
    private ContactBitmapFilter() {
        super();
    }
    
    public static Func1 getInstance() {
        return ContactBitmapFilter.INSTANCE;
    }
    
    private static final ContactBitmapFilter INSTANCE;
    
    static {
        INSTANCE = new ContactBitmapFilter();
    }
}
