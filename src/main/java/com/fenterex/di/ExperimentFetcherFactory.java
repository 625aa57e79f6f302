/*
 * Supplies ExperimentFetcher by pulling the communication, proto store and address-book
 * integration from their providers on each get(). It passes them to the static
 * ExperimentFetcherModule.provideExperimentFetcher, which returns a new ReregistrationServiceImpl
 * every time. This factory keeps no instance, so repeated get() calls give distinct objects.
 */
package com.fenterex.di;

import javax.inject.Provider;

import kik.core.interfaces.ExperimentFetcher;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.ICommunication;
import kik.core.storage.ProtoStore;

public final class ExperimentFetcherFactory implements dagger.internal.Factory
{
    private final Provider<IAddressBookIntegration> addressBookProvider;
    private final Provider<ICommunication> communicationProvider;
    private final ExperimentFetcherModule module;
    private final Provider<ProtoStore> protoStoreProvider;

    @Override
    public final Object get()
    {
        // Java evaluates the three provider calls left to right, communication first, and any
        // provider exception escapes before construction.
        return dagger.internal.Preconditions.checkNotNull(ExperimentFetcherModule.provideExperimentFetcher(communicationProvider.get(), protoStoreProvider.get(), addressBookProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private ExperimentFetcherFactory(final ExperimentFetcherModule experimentFetcherModule, final Provider<ICommunication> communicationProvider, final Provider<ProtoStore> protoStoreProvider, final Provider<IAddressBookIntegration> addressBookProvider)
    {
        // The constructor's parameter order differs from the field order but matches create(),
        // which callers must use because the constructor is private.
        assert (experimentFetcherModule != null);
        module = experimentFetcherModule;
        assert (communicationProvider != null);
        this.communicationProvider = communicationProvider;
        assert (protoStoreProvider != null);
        this.protoStoreProvider = protoStoreProvider;
        assert (addressBookProvider != null);
        this.addressBookProvider = addressBookProvider;
    }

    public static dagger.internal.Factory<ExperimentFetcher> create(final ExperimentFetcherModule experimentFetcherModule, final Provider<ICommunication> communicationProvider, final Provider<ProtoStore> protoStoreProvider, final Provider<IAddressBookIntegration> addressBookProvider)
    {
        return new ExperimentFetcherFactory(experimentFetcherModule, communicationProvider, protoStoreProvider, addressBookProvider);
    }
}
