/*
 * Supplies the bitmap ProfileStreamSource by resolving Resources from its provider and calling the
 * static ImageSourceModule.provideProfileStreamSource, which builds a new ProfileBitmapSource on
 * every get(). Unlike the stream and event-stream factories, it needs neither an image loader nor
 * the roster store.
 */
package com.fenterex.di;

import android.content.res.Resources;
import android.graphics.Bitmap;

import javax.inject.Provider;

import kik.core.interfaces.ProfileStreamSource;

public final class ProfileStreamSourceFactory implements dagger.internal.Factory
{
    private final ImageSourceModule module;
    private final Provider<Resources> resourcesProvider;

    @Override
    public final Object get()
    {
        return dagger.internal.Preconditions.checkNotNull(ImageSourceModule.provideProfileStreamSource(resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private ProfileStreamSourceFactory(final ImageSourceModule imageSourceModule, final Provider<Resources> resourcesProvider)
    {
        // Both asserts run only when Java assertions are enabled.
        assert (imageSourceModule != null);
        module = imageSourceModule;
        assert (resourcesProvider != null);
        this.resourcesProvider = resourcesProvider;
    }

    public static dagger.internal.Factory<ProfileStreamSource<Bitmap>> create(final ImageSourceModule imageSourceModule, final Provider<Resources> resourcesProvider)
    {
        return new ProfileStreamSourceFactory(imageSourceModule, resourcesProvider);
    }
}
