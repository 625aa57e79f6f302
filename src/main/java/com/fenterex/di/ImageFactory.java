/*
 * Dagger factory for GifEmojiResourceProvider: each get pulls an image loader, Resources, Storage
 * and a GifWidgetResourceProvider from their providers and builds a new
 * GifEmojiResourceProviderImpl from them. The private constructor leaves create as the only entry
 * point.
 */
package com.fenterex.di;

import android.content.res.Resources;

import com.fenterex.cache.KikVolleyImageLoader;
import com.fenterex.storage.Storage;

import javax.inject.Provider;

import lynx.stock.util.GifEmojiResourceProvider;
import lynx.stock.util.GifEmojiResourceProviderImpl;
import lynx.stock.util.GifWidgetResourceProvider;

public final class ImageFactory implements dagger.internal.Factory<GifEmojiResourceProvider>
{
    private final ImageModule module;
    private final Provider<KikVolleyImageLoader> imageLoaderProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<Storage> storageProvider;
    private final Provider<GifWidgetResourceProvider> utilsProvider;

    @Override
    public final GifEmojiResourceProvider get()
    {
        // Arguments follow the implementation's constructor order; each provider is queried on
        // every call, so whether its instance is shared depends on that provider.
        return dagger.internal.Preconditions.checkNotNull(
                new GifEmojiResourceProviderImpl(
                        imageLoaderProvider.get(),
                        resourcesProvider.get(),
                        storageProvider.get(),
                        utilsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private ImageFactory(ImageModule module, Provider<KikVolleyImageLoader> imageLoaderProvider, Provider<Resources> resourcesProvider, Provider<Storage> storageProvider, Provider<GifWidgetResourceProvider> utilsProvider){
        // These asserts run only when the JVM enables assertions; otherwise a null provider is
        // stored and fails later at get.
        assert module != null;
        this.module = module;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
    }

    /**
     * Declared to return the Factory interface, so callers see only get.
     */
    public static dagger.internal.Factory<GifEmojiResourceProvider> create(ImageModule module, Provider<KikVolleyImageLoader> imageLoaderProvider, Provider<Resources> resourcesProvider, Provider<Storage> storageProvider, Provider<GifWidgetResourceProvider> utilsProvider)
    {
        return new ImageFactory(module, imageLoaderProvider, resourcesProvider, storageProvider, utilsProvider);
    }
}
