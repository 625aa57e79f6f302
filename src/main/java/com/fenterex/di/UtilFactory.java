/*
 * Dagger factory for CommunicationUtil that returns the module's stored instance, so every get
 * yields the same object built in UtilModule's constructor; a null would throw
 * NullPointerException.
 */
package com.fenterex.di;

import lynx.stock.util.CommunicationUtil;

public final class UtilFactory implements dagger.internal.Factory<CommunicationUtil>
{
    private final UtilModule module;

    @Override
    public final CommunicationUtil get()
    {
        return dagger.internal.Preconditions.checkNotNull(module.getService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    private UtilFactory(UtilModule module)
    {
        assert module != null;
        this.module = module;
    }

    public static dagger.internal.Factory<CommunicationUtil> create(UtilModule module)
    {
        return new UtilFactory(module);
    }
}
