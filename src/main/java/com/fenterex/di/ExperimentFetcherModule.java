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

    public ExperimentFetcherModule(final EventStream<Object> rx2_events)
    {
        events = rx2_events;
    }

    @Singleton
    static ExperimentFetcher provideExperimentFetcher(final ICommunication communication, final ProtoStore proto_store,
            final IAddressBookIntegration address_book)
    {
        return new ReregistrationServiceImpl(communication, proto_store, address_book);
    }
}
