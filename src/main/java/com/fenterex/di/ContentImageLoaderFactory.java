/*
 * Yields the "ContentImageLoader" loader through ImageSourceModule.contentImageLoader, read from
 * storage on every get(). This is the same storage getter the module's constructor uses to set the
 * ImageLoaderRegistry default.
 */
package com.fenterex.di;

import com.fenterex.cache.KikVolleyImageLoader;

public final class ContentImageLoaderFactory implements dagger.internal.Factory
{
    private final ImageSourceModule module;

    @Override
    public final Object get()
    {
        return dagger.internal.Preconditions.checkNotNull(module.contentImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private ContentImageLoaderFactory(final ImageSourceModule imageSourceModule)
    {
        // Evaluated only when Java assertions are enabled.
        assert (imageSourceModule != null);
        module = imageSourceModule;
    }

    public static dagger.internal.Factory<KikVolleyImageLoader> create(final ImageSourceModule imageSourceModule)
    {
        return new ContentImageLoaderFactory(imageSourceModule);
    }
}
