/*
 * Dagger factory for XiphiasService: each get wraps the ICommunication from its provider in a new
 * XiphiasServiceImpl, throwing NullPointerException on null. Unlike XiphiasChannelFactory it takes
 * a CoreModule, and only create can build it.
 */
package com.fenterex.di;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.xiphias.XiphiasService;
import kik.core.xiphias.XiphiasServiceImpl;

public final class XiphiasFactory implements dagger.internal.Factory<XiphiasService>
{
    private final CoreModule module;
    private final Provider<ICommunication> communicationProvider;

    @Override
    public final XiphiasService get()
    {
        return dagger.internal.Preconditions.checkNotNull(
                new XiphiasServiceImpl(communicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private XiphiasFactory(CoreModule module, Provider<ICommunication> communicationProvider)
    {
        // Assertions guard the arguments only when enabled; otherwise a null provider surfaces as
        // a NullPointerException from get.
        assert module != null;
        this.module = module;
        assert communicationProvider != null;
        this.communicationProvider = communicationProvider;
    }

    public static dagger.internal.Factory<XiphiasService> create(CoreModule module, Provider<ICommunication> communicationProvider)
    {
        return new XiphiasFactory(module, communicationProvider);
    }
}
