/*
 * Supplies the bitmap StringStreamMapper by passing the loader from its provider to the static
 * ImageSourceModule.provideStringStreamMapper, which wraps a UrlBitmapMapper in a new
 * ContentStreamMapper on each get().
 */
package com.fenterex.di;

import android.graphics.Bitmap;

import com.fenterex.cache.KikVolleyImageLoader;

import javax.inject.Provider;

import kik.core.interfaces.StringStreamMapper;

public final class StringStreamMapperFactory implements dagger.internal.Factory
{
    private final Provider<KikVolleyImageLoader> loaderProvider;
    private final ImageSourceModule module;

    @Override
    public final Object get()
    {
        // The module's parameter is named "ContentImageLoader", so the provider given here should
        // yield the content loader, not the contact one.
        return dagger.internal.Preconditions.checkNotNull(ImageSourceModule.provideStringStreamMapper(loaderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private StringStreamMapperFactory(final ImageSourceModule imageSourceModule, final Provider<KikVolleyImageLoader> loaderProvider)
    {
        // Checked only with assertions enabled.
        assert (imageSourceModule != null);
        module = imageSourceModule;
        assert (loaderProvider != null);
        this.loaderProvider = loaderProvider;
    }

    public static dagger.internal.Factory<StringStreamMapper<Bitmap>> create(final ImageSourceModule imageSourceModule, final Provider<KikVolleyImageLoader> loaderProvider)
    {
        return new StringStreamMapperFactory(imageSourceModule, loaderProvider);
    }
}
