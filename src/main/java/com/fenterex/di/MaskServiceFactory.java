/*
 * Supplies MaskService by constructing a new XiphiasMaskService from the communication and
 * ExperimentManager that its providers return on each get(). No instance is kept, so two calls
 * give two services. MaskRepositoryFactory consumes this MaskService type to build the mask list
 * source.
 */
package com.fenterex.di;

import javax.inject.Provider;

import kik.core.interfaces.ExperimentManager;
import kik.core.interfaces.ICommunication;
import lynx.stock.masks.MaskService;
import lynx.stock.masks.XiphiasMaskService;

public final class MaskServiceFactory implements dagger.internal.Factory
{
    private final Provider<ICommunication> communicationProvider;
    private final Provider<ExperimentManager> experimentManagerProvider;
    private final MaskModule module;

    @Override
    public final Object get()
    {
        // Communication is fetched before the experiment manager, matching the constructor's
        // argument order.
        ICommunication communication = communicationProvider.get();
        ExperimentManager experimentManager = experimentManagerProvider.get();
        // A freshly constructed service is never null, so this check cannot throw.
        return dagger.internal.Preconditions.checkNotNull(new XiphiasMaskService(communication, experimentManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    private MaskServiceFactory(final MaskModule maskModule, final Provider<ICommunication> communicationProvider, final Provider<ExperimentManager> experimentManagerProvider)
    {
        // Checks run only with Java assertions enabled.
        assert (maskModule != null);
        module = maskModule;
        assert (communicationProvider != null);
        this.communicationProvider = communicationProvider;
        assert (experimentManagerProvider != null);
        this.experimentManagerProvider = experimentManagerProvider;
    }

    public static dagger.internal.Factory<MaskService> create(final MaskModule maskModule, final Provider<ICommunication> communicationProvider, final Provider<ExperimentManager> experimentManagerProvider)
    {
        return new MaskServiceFactory(maskModule, communicationProvider, experimentManagerProvider);
    }
}
