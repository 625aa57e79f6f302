/*
 * Rx map function that renders each Theme as a bitmap of the stored width and height through the
 * provider's ThemeResourceMapper. A null theme maps to a null bitmap.
 */
package com.fenterex.cache;

import kik.core.chat.profile.Theme;

import rx.functions.Func1;

final class ThemeBitmapFunc implements Func1
{
    
    public final Object call(final Object param) {
        // The argument must be a Theme or null, and decoding runs on the emitting thread.
        return this.provider.themeBitmapLoader.createBitmap((Theme)param, this.width, this.height);
    }
    
    private ThemeBitmapFunc(final ThemeBitmapProvider provider, final int width, final int height) {
        super();
        this.provider = provider;
        this.width = width;
        this.height = height;
    }
    
    public static Func1 create(final ThemeBitmapProvider provider, final int width, final int height) {
        return new ThemeBitmapFunc(provider, width, height);
    }
    
    private final ThemeBitmapProvider provider;
    private final int width;
    private final int height;
}
