/*
 * Builds pages of theme background bitmaps. getPage maps each Theme from the source through
 * ThemeBitmapFunc at the requested size, then through NullBitmapFallback.
 */
package com.fenterex.cache;

import android.graphics.Bitmap;

import kik.core.chat.profile.Theme;
import kik.core.interfaces.PagedSource;

import rx.Observable;

public final class ThemeBitmapProvider implements PagedSource<Bitmap>
{
    
    public ThemeBitmapProvider(final Observable<Theme> themes, final ThemeResourceMapper themeBitmapLoader) {
        super();
        this.themes = themes;
        this.themeBitmapLoader = themeBitmapLoader;
    }
    
    @Override
    public final Observable<Bitmap> getPage(final int width, final int height) {
        final Observable<Theme> themes = this.themes;
        // Plain map keeps one bitmap per theme in source order. The functions are new on each
        // call, so pages of different sizes share no state.
        return (Observable<Bitmap>)themes.map(ThemeBitmapFunc.create(this, width, height)).map(NullBitmapFallback.create());
    }
    
    private final Observable<Theme> themes;
    final ThemeResourceMapper themeBitmapLoader;
}
