package com.fenterex.di;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenterex.cache.KikVolleyImageLoader;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import kik.core.interfaces.EventStreamSource;
import kik.core.interfaces.RosterStore;

/**
 * Builds the EventStreamSource from the loader, resources and roster store. A new source is
 * constructed on every get.
 */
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
        // provideEventStreamSource marks its loader parameter "ContactImageLoader", so the loader
        // provider is expected to supply the contact loader.
        KikVolleyImageLoader kikvolleyimageloader = (KikVolleyImageLoader)loaderProvider.get();
        Resources resources = (Resources)resourcesProvider.get();
        RosterStore rosterstore = (RosterStore)rosterProvider.get();
        mixpanelProvider.get();
        return (EventStreamSource)dagger.internal.Preconditions.checkNotNull(ImageSourceModule.provideEventStreamSource(kikvolleyimageloader, resources, rosterstore), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Order is module, loader, resources, roster, Mixpanel, the same as StreamSourceFactory.
     * create passes them on unchanged, and the asserts run only when assertions are enabled.
     */
    private EventStreamSourceFactory(final ImageSourceModule imageSourceModule, final Provider<KikVolleyImageLoader> provider, final Provider<Resources> provider1, final Provider<RosterStore> provider2, final Provider<Mixpanel> provider3)
    {
        assert (imageSourceModule != null);
        module = imageSourceModule;
        assert (provider != null);
        loaderProvider = provider;
        assert (provider1 != null);
        resourcesProvider = provider1;
        assert (provider2 != null);
        rosterProvider = provider2;
        assert (provider3 != null);
        mixpanelProvider = provider3;
    }

    public static dagger.internal.Factory<EventStreamSource<Bitmap>> create(final ImageSourceModule imageSourceModule, final Provider<KikVolleyImageLoader> provider, final Provider<Resources> provider1, final Provider<RosterStore> provider2, final Provider<Mixpanel> provider3)
    {
        return new EventStreamSourceFactory(imageSourceModule, provider, provider1, provider2, provider3);
    }
}
