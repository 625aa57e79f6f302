/*
 * Supplies the bitmap StreamSource by resolving the loader, resources, roster store and Mixpanel
 * from their providers on every get(). It passes them to the static
 * ImageSourceModule.provideStreamSource, which wires four contact mappers into a new
 * ContactPictureSource. A null result becomes a NullPointerException.
 */
package com.fenterex.di;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import kik.core.interfaces.RosterStore;
import kik.core.interfaces.StreamSource;

public final class StreamSourceFactory implements dagger.internal.Factory
{
    private final Provider<KikVolleyImageLoader> loaderProvider;
    private final Provider<Mixpanel> mixpanelProvider;
    private final ImageSourceModule module;
    private final Provider<Resources> resourcesProvider;
    private final Provider<RosterStore> rosterProvider;

    @Override
    public final Object get()
    {
        // Arguments are evaluated left to right, so the providers are asked in the order loader,
        // resources, roster, Mixpanel; the loader should be the "ContactImageLoader" one, as named
        // on the module's parameter.
        return dagger.internal.Preconditions.checkNotNull(ImageSourceModule.provideStreamSource(loaderProvider.get(), resourcesProvider.get(), rosterProvider.get(), mixpanelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private StreamSourceFactory(final ImageSourceModule imageSourceModule, final Provider<KikVolleyImageLoader> loaderProvider, final Provider<Resources> resourcesProvider, final Provider<RosterStore> rosterProvider, final Provider<Mixpanel> mixpanelProvider)
    {
        // Asserts are evaluated only when Java assertions are enabled; otherwise a null provider
        // fails on the first get().
        assert (imageSourceModule != null);
        module = imageSourceModule;
        assert (loaderProvider != null);
        this.loaderProvider = loaderProvider;
        assert (resourcesProvider != null);
        this.resourcesProvider = resourcesProvider;
        assert (rosterProvider != null);
        this.rosterProvider = rosterProvider;
        assert (mixpanelProvider != null);
        this.mixpanelProvider = mixpanelProvider;
    }

    public static dagger.internal.Factory<StreamSource<Bitmap>> create(final ImageSourceModule imageSourceModule, final Provider<KikVolleyImageLoader> loaderProvider, final Provider<Resources> resourcesProvider, final Provider<RosterStore> rosterProvider, final Provider<Mixpanel> mixpanelProvider)
    {
        return new StreamSourceFactory(imageSourceModule, loaderProvider, resourcesProvider, rosterProvider, mixpanelProvider);
    }
}
