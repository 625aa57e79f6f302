package com.fenterex.di;

import com.fenterex.cache.KikVolleyImageLoader;

/**
 * Delegates to contentImageLoader, so each get returns whatever content loader the module's
 * storage reports at that moment.
 */
public final class ContentImageLoaderFactory implements a.a.b
{
    private final ImageSourceModule module;

    @Override
    public final Object get()
    {
        return (KikVolleyImageLoader)a.a.c.a(module.contentImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private ContentImageLoaderFactory(final ImageSourceModule imageSourceModule)
    {
        assert (imageSourceModule != null);
        module = imageSourceModule;
    }

    public static a.a.b<KikVolleyImageLoader> create(final ImageSourceModule imageSourceModule)
    {
        return new ContentImageLoaderFactory(imageSourceModule);
    }
}
