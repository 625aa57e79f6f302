/*
 * Dagger factory for GifLoader: get pulls a Storage and a Mixpanel from their providers and passes
 * them to GifModule.provideGifService. Instances are made only through the static create, because
 * the constructor is private.
 */
package com.fenterex.di;

import com.fenterex.storage.Storage;
import com.zenlafen.stock.Mixpanel;

import javax.inject.Provider;

import lynx.stock.gifs.GifLoader;

public final class GifFactory implements dagger.internal.Factory<GifLoader>
{
    private final GifModule module;
    private final Provider<Storage> storageProvider;
    private final Provider<Mixpanel> mixpanelProvider;

    @Override
    public final GifLoader get()
    {
        // Each call asks the module afresh, which reinitialises the decode scheduler and returns a
        // new GifFetcher; a null result throws NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideGifService(storageProvider.get(), mixpanelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private GifFactory(GifModule module, Provider<Storage> storageProvider, Provider<Mixpanel> mixpanelProvider)
    {
        assert module != null;
        this.module = module;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
        assert mixpanelProvider != null;
        this.mixpanelProvider = mixpanelProvider;
    }

    public static dagger.internal.Factory<GifLoader> create(GifModule module, Provider<Storage> storageProvider, Provider<Mixpanel> mixpanelProvider)
    {
        return new GifFactory(module, storageProvider, mixpanelProvider);
    }
}
