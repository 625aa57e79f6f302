package com.fenterex.di;

import javax.inject.Provider;

import kik.core.interfaces.ExperimentFetcher;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.ICommunication;
import kik.core.storage.ProtoStore;

/**
 * Each get calls the static provideExperimentFetcher, which builds a new instance every time. Any
 * single shared instance has to come from whatever wraps this factory.
 */
public final class ExperimentFetcherFactory implements dagger.internal.Factory
{
    private final Provider<IAddressBookIntegration> addressBookProvider;
    private final Provider<ICommunication> communicationProvider;
    private final ExperimentFetcherModule module;
    private final Provider<ProtoStore> protoStoreProvider;

    /**
     * Providers are read as communication, proto store, address book, which matches the method's
     * parameters rather than the field order.
     */
    @Override
    public final Object get()
    {
        return (ExperimentFetcher)dagger.internal.Preconditions.checkNotNull(ExperimentFetcherModule.provideExperimentFetcher((ICommunication)communicationProvider.get(), (ProtoStore)protoStoreProvider.get(), (IAddressBookIntegration)addressBookProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * create takes communication, proto store and address book in that order. The asserts run only
     * when assertions are enabled.
     */
    private ExperimentFetcherFactory(final ExperimentFetcherModule experimentFetcherModule, final Provider<ICommunication> provider, final Provider<ProtoStore> provider1, final Provider<IAddressBookIntegration> provider2)
    {
        assert (experimentFetcherModule != null);
        module = experimentFetcherModule;
        assert (provider != null);
        communicationProvider = provider;
        assert (provider1 != null);
        protoStoreProvider = provider1;
        assert (provider2 != null);
        addressBookProvider = provider2;
    }

    public static dagger.internal.Factory<ExperimentFetcher> create(final ExperimentFetcherModule experimentFetcherModule, final Provider<ICommunication> provider, final Provider<ProtoStore> provider1, final Provider<IAddressBookIntegration> provider2)
    {
        return new ExperimentFetcherFactory(experimentFetcherModule, provider, provider1, provider2);
    }
}
