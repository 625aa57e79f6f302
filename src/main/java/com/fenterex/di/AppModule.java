package com.fenterex.di;

import java.util.concurrent.Executors;

import javax.inject.Singleton;

import kik.core.AppComponent;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.TimestampSource;
import kik.core.net.ConnectionConfig;

import lynx.stock.net.communicator.Communicator;

/**
 * The application's own objects that no other module gives: the messaging server's address (from
 * the settings ConnectionConfig reads, the local machine unless set), the connection to it, set up
 * to run on its own thread, and the signed-in session.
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
    final AppComponent provideAppComponent(final LocalStorage storage)
    {
        return new AppComponent(storage);
    }
}
