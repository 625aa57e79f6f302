package com.fenterex.di;

import android.content.res.Resources;
import android.graphics.Bitmap;

import javax.inject.Provider;

import kik.core.interfaces.ProfileStreamSource;

/**
 * Each get builds a new ProfileBitmapSource, because provideProfileStreamSource constructs one per
 * call. Only Resources is needed.
 */
public final class ProfileStreamSourceFactory implements dagger.internal.Factory
{
    private final ImageSourceModule module;
    private final Provider<Resources> resourcesProvider;

    @Override
    public final Object get()
    {
        return (ProfileStreamSource)dagger.internal.Preconditions.checkNotNull(ImageSourceModule.provideProfileStreamSource((Resources)resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The asserts run only when assertions are enabled at runtime.
     */
    private ProfileStreamSourceFactory(final ImageSourceModule imageSourceModule, final Provider<Resources> provider)
    {
        assert (imageSourceModule != null);
        module = imageSourceModule;
        assert (provider != null);
        resourcesProvider = provider;
    }

    public static dagger.internal.Factory<ProfileStreamSource<Bitmap>> create(final ImageSourceModule imageSourceModule, final Provider<Resources> provider)
    {
        return new ProfileStreamSourceFactory(imageSourceModule, provider);
    }
}
