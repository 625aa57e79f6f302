/*
 * Supplies the bitmap EventStreamSource by resolving the image loader, resources and roster store
 * from its providers on each get(). It passes them to the static
 * ImageSourceModule.provideEventStreamSource, which builds a new ProfileFetcherImpl each time. A
 * null result becomes a NullPointerException through checkNotNull.
 */
package com.fenterex.di;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import kik.core.interfaces.EventStreamSource;
import kik.core.interfaces.RosterStore;

public final class EventStreamSourceFactory implements dagger.internal.Factory
{
    private final Provider<KikVolleyImageLoader> loaderProvider;
    private final Provider<Mixpanel> mixpanelProvider;
    private final ImageSourceModule module;
    private final Provider<Resources> resourcesProvider;
    private final Provider<RosterStore> rosterProvider;

    @Override
    public final Object get()
    {
        // The providers are resolved in the order loader, resources, roster before the source is
        // built, so a provider failure surfaces before any mapper is created.
        KikVolleyImageLoader loader = loaderProvider.get();
        Resources resources = resourcesProvider.get();
        RosterStore rosterStore = rosterProvider.get();
        mixpanelProvider.get();
        // The loader passed here should be the one qualified "ContactImageLoader", since that is
        // how provideEventStreamSource's parameter is named; this factory does not check which
        // loader its provider returns.
        return dagger.internal.Preconditions.checkNotNull(ImageSourceModule.provideEventStreamSource(loader, resources, rosterStore), "Cannot return null from a non-@Nullable @Provides method");
    }

    private EventStreamSourceFactory(final ImageSourceModule imageSourceModule, final Provider<KikVolleyImageLoader> loaderProvider, final Provider<Resources> resourcesProvider, final Provider<RosterStore> rosterProvider, final Provider<Mixpanel> mixpanelProvider)
    {
        // Each assert runs only with Java assertions enabled; without them, a null provider is
        // stored and fails on the first get().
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

    public static dagger.internal.Factory<EventStreamSource<Bitmap>> create(final ImageSourceModule imageSourceModule, final Provider<KikVolleyImageLoader> loaderProvider, final Provider<Resources> resourcesProvider, final Provider<RosterStore> rosterProvider, final Provider<Mixpanel> mixpanelProvider)
    {
        return new EventStreamSourceFactory(imageSourceModule, loaderProvider, resourcesProvider, rosterProvider, mixpanelProvider);
    }
}
