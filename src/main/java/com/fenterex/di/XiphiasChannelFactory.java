/*
 * Dagger factory for XiphiasChannelService: each get builds a new XiphiasChannelServiceImpl over
 * the ICommunication from its provider and rejects a null result with NullPointerException. It
 * takes a XiphiasModule and is built only through create.
 */
package com.fenterex.di;

import javax.inject.Provider;

import kik.core.interfaces.ICommunication;
import kik.core.xiphias.XiphiasChannelService;
import kik.core.xiphias.XiphiasChannelServiceImpl;

public final class XiphiasChannelFactory implements dagger.internal.Factory<XiphiasChannelService>
{
    private final XiphiasModule module;
    private final Provider<ICommunication> communicationProvider;

    @Override
    public final XiphiasChannelService get()
    {
        // The communication provider is queried on each call, so any sharing of the ICommunication
        // comes from that provider's scope.
        return dagger.internal.Preconditions.checkNotNull(
                new XiphiasChannelServiceImpl(communicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private XiphiasChannelFactory(XiphiasModule module, Provider<ICommunication> communicationProvider)
    {
        assert module != null;
        this.module = module;
        assert communicationProvider != null;
        this.communicationProvider = communicationProvider;
    }

    public static dagger.internal.Factory<XiphiasChannelService> create(XiphiasModule module, Provider<ICommunication> communicationProvider)
    {
        return new XiphiasChannelFactory(module, communicationProvider);
    }
}
