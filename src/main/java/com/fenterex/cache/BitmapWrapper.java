/*
 * Maps an event object to BitmapUtils.convert of it after casting it to Bitmap, so any other input
 * type throws ClassCastException. getInstance returns the one shared instance.
 */
package com.fenterex.cache;

import android.graphics.Bitmap;

import com.fenterex.events.EventMapper;

import lynx.stock.util.BitmapUtils;

final class BitmapWrapper implements EventMapper
{
    
    public final Object map(final Object param) {
        return BitmapUtils.convert((Bitmap) param);
    }
    
    private BitmapWrapper() {
        super();
    }
    
    public static EventMapper getInstance() {
        return INSTANCE;
    }
    
    private static final BitmapWrapper INSTANCE;
    
    static {
        INSTANCE = new BitmapWrapper();
    }
}
