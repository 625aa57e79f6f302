/*
 * Returns the ImageLoaderRegistry default loader on each get(). ImageSourceModule's constructor
 * sets that default to the storage's content loader, so the value returned is whichever default
 * was set last.
 */
package com.fenterex.di;

import com.fenterex.cache.KikVolleyImageLoader;

import lynx.stock.imageloading.ImageLoaderRegistry;

public final class ImageLoaderFactory implements dagger.internal.Factory
{
    private final ImageSourceModule module;

    @Override
    public final Object get()
    {
        return dagger.internal.Preconditions.checkNotNull(ImageLoaderRegistry.getDefaultImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private ImageLoaderFactory(final ImageSourceModule imageSourceModule)
    {
        // Checked only with Java assertions enabled.
        assert (imageSourceModule != null);
        module = imageSourceModule;
    }

    public static dagger.internal.Factory<KikVolleyImageLoader> create(final ImageSourceModule imageSourceModule)
    {
        return new ImageLoaderFactory(imageSourceModule);
    }
}
