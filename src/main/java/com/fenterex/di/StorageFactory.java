/*
 * Dagger factory for DataContainer: every get wraps the LocalStorage from its provider in a new
 * StorageDataContainer, returned as the DataContainer interface. It takes a CoreModule and is
 * built only through create.
 */
package com.fenterex.di;

import javax.inject.Provider;

import kik.core.interfaces.LocalStorage;

public final class StorageFactory implements dagger.internal.Factory<com.fenterex.core.cache.DataContainer>
{
    private final CoreModule module;
    private final Provider<LocalStorage> dataStoreProvider;

    @Override
    public final com.fenterex.core.cache.DataContainer get()
    {
        // Queries the provider on each call, so whether the LocalStorage is shared depends on the
        // provider's scope.
        return dagger.internal.Preconditions.checkNotNull(
                new com.fenterex.storage.StorageDataContainer(dataStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private StorageFactory(CoreModule module, Provider<LocalStorage> dataStoreProvider)
    {
        assert module != null;
        this.module = module;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
    }

    public static dagger.internal.Factory<com.fenterex.core.cache.DataContainer> create(CoreModule module, Provider<LocalStorage> dataStoreProvider)
    {
        return new StorageFactory(module, dataStoreProvider);
    }
}
