package com.fenterex.di;

import javax.inject.Provider;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.ICommunication;
import lynx.stock.masks.MaskService;
import lynx.stock.masks.XiphiasMaskService;

/**
 * Each get builds a new XiphiasMaskService, handed out as MaskService.
 */
public final class MaskServiceFactory implements dagger.internal.Factory
{
    private final Provider<ICommunication> communicationProvider;
    private final Provider<ExperimentManager> experimentManagerProvider;
    private final MaskModule module;

    @Override
    public final Object get()
    {
        // Communication and ExperimentManager are fetched in this order on every call, matching
        // the constructor's parameters.
        ICommunication icommunication = (ICommunication)communicationProvider.get();
        ExperimentManager experimentmanager = (ExperimentManager)experimentManagerProvider.get();
        return (MaskService)dagger.internal.Preconditions.checkNotNull(new XiphiasMaskService(icommunication, experimentmanager), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Argument order is module, communication, ExperimentManager. The asserts run only when
     * assertions are enabled.
     */
    private MaskServiceFactory(final MaskModule maskModule, final Provider<ICommunication> provider, final Provider<ExperimentManager> provider1)
    {
        assert (maskModule != null);
        module = maskModule;
        assert (provider != null);
        communicationProvider = provider;
        assert (provider1 != null);
        experimentManagerProvider = provider1;
    }

    public static dagger.internal.Factory<MaskService> create(final MaskModule maskModule, final Provider<ICommunication> provider, final Provider<ExperimentManager> provider1)
    {
        return new MaskServiceFactory(maskModule, provider, provider1);
    }
}
