/*
 * Yields the loader qualified as "ContactImageLoader" by calling
 * ImageSourceModule.contactImageLoader, which reads it from the module's ImageLoaderStorage on
 * every get(); a null loader becomes a NullPointerException.
 */
package com.fenterex.di;

import com.fenterex.cache.KikVolleyImageLoader;

public final class ContactImageLoaderFactory implements dagger.internal.Factory
{
    private final ImageSourceModule module;

    @Override
    public final Object get()
    {
        return dagger.internal.Preconditions.checkNotNull(module.contactImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private ContactImageLoaderFactory(final ImageSourceModule imageSourceModule)
    {
        // Checked only when Java assertions are enabled.
        assert (imageSourceModule != null);
        module = imageSourceModule;
    }

    public static dagger.internal.Factory<KikVolleyImageLoader> create(final ImageSourceModule imageSourceModule)
    {
        return new ContactImageLoaderFactory(imageSourceModule);
    }
}
