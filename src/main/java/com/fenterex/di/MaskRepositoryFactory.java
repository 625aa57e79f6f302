/*
 * Builds a new MaskRepository around the MaskService from its provider on each get(), and exposes
 * it as a MaskListSource. MaskService is the type that MaskServiceFactory builds from
 * communication and an ExperimentManager.
 */
package com.fenterex.di;

import javax.inject.Provider;

import lynx.stock.masks.MaskListSource;
import lynx.stock.masks.MaskRepository;
import lynx.stock.masks.MaskService;

public final class MaskRepositoryFactory implements dagger.internal.Factory
{
    private final MaskModule module;
    private final Provider<MaskService> maskServiceProvider;

    @Override
    public final Object get()
    {
        // The service is resolved first, so a provider failure surfaces before any repository is
        // built; the non-null check after a constructor call never fails.
        MaskService maskService = maskServiceProvider.get();
        return dagger.internal.Preconditions.checkNotNull(new MaskRepository(maskService), "Cannot return null from a non-@Nullable @Provides method");
    }

    private MaskRepositoryFactory(final MaskModule maskModule, final Provider<MaskService> maskServiceProvider)
    {
        assert (maskModule != null);
        module = maskModule;
        assert (maskServiceProvider != null);
        this.maskServiceProvider = maskServiceProvider;
    }

    public static dagger.internal.Factory<MaskListSource> create(final MaskModule maskModule, final Provider<MaskService> maskServiceProvider)
    {
        return new MaskRepositoryFactory(maskModule, maskServiceProvider);
    }
}
