/*
 * Stores the event stream it is constructed with, and exposes a static method that builds a
 * ReregistrationServiceImpl, returned as an ExperimentFetcher, from the communication, proto store
 * and address-book integration.
 */
package com.fenterex.di;

import com.fenterex.events.EventStream;

import javax.inject.Singleton;

import kik.core.interfaces.ExperimentFetcher;
import kik.core.interfaces.IAddressBookIntegration;
import kik.core.interfaces.ICommunication;
import kik.core.profile.ReregistrationServiceImpl;
import kik.core.storage.ProtoStore;

public class ExperimentFetcherModule
{
    private EventStream<Object> events;

    public ExperimentFetcherModule(final EventStream<Object> events)
    {
        this.events = events;
    }

    @Singleton
    static ExperimentFetcher provideExperimentFetcher(final ICommunication communication, final ProtoStore protoStore,
            final IAddressBookIntegration addressBook)
    {
        // Static and stateless, so it builds a fresh object on every call, whatever module
        // instance exists.
        return new ReregistrationServiceImpl(communication, protoStore, addressBook);
    }
}
