package com.fenterex.di;

import java.util.concurrent.Executors;

import javax.inject.Singleton;

import kik.core.AppComponent;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.TimestampSource;
import kik.core.net.ConnectionConfig;

import lynx.stock.net.communicator.Communicator;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The application's own objects that no other module gives: the messaging server's address (from
 * the settings ConnectionConfig reads, the local machine unless set), the connection to it, set up
 * to run on its own thread, the server's clock as the connection learns it, and the signed-in
 * session.
 */
public final class AppModule
{
    @Singleton
    final ConnectionConfig provideConnectionConfig()
    {
        return ConnectionConfig.fromSettings();
    }

    /** Ready to connect: CommunicatorService resumes it while the app is in the foreground. */
    @Singleton
    final ICommunication provideCommunication(final ConnectionConfig config, final TimestampSource timestamps)
    {
        final Communicator communicator = new Communicator();
        communicator.initialize(Executors.newSingleThreadExecutor(), config, timestamps);
        return communicator;
    }

    @Singleton
    final TimestampSource provideTimestampSource()
    {
        return new ServerClock();
    }

    @Singleton
    final AppComponent provideAppComponent(final LocalStorage storage)
    {
        return new AppComponent(storage);
    }

    /**
     * The server's time: each time the server tells it (setTimestamp), the difference from this
     * device's clock is kept, and getTimestamp is the device's time corrected by it.
     */
    static final class ServerClock implements TimestampSource
    {
        private final PublishSubject<Long> events = PublishSubject.create();
        private volatile long offset;

        @Override
        public long getTimestamp()
        {
            return System.currentTimeMillis() + offset;
        }

        @Override
        public void setTimestamp(final long timestamp)
        {
            offset = timestamp - System.currentTimeMillis();
            events.onNext(timestamp);
        }

        @Override
        public Observable<Long> getTimestampEvents()
        {
            return events;
        }
    }
}
