package com.fenterex.di;

import android.content.Context;

import java.util.concurrent.Executors;

import javax.inject.Singleton;

import com.fenterex.events.EventStream;
import com.fenterex.events.Promise;

import kik.core.AppComponent;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.LocalStorage;
import kik.core.interfaces.TimestampSource;
import kik.core.net.ConnectionConfig;

import lynx.stock.net.communicator.Communicator;
import lynx.stock.net.http.HttpClient;
import lynx.stock.util.GifWidgetResourceProvider;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The application's own objects that no other module gives: the messaging server's address (from
 * the settings ConnectionConfig reads, the local machine unless set), the connection to it, set up
 * to run on its own thread, the server's clock as the connection learns it, the upload queue, the GIF widget's resources, the signed-in
 * session, and the server's pushes and the session's start, as the stores are handed them.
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

    /** The one upload queue the app has. */
    final HttpClient provideHttpClient()
    {
        return HttpClient.getInstance();
    }

    /** The context and shared preferences that widgets and screens are handed, one for the app. */
    @Singleton
    final GifWidgetResourceProvider provideGifWidgetResourceProvider(final Context context)
    {
        return new GifWidgetResourceProvider(context);
    }

    /** What the server pushes: the stream the content manager is handed. */
    final EventStream<Object> provideMessageEvents(final ICommunication communication)
    {
        return communication.getMessageEvents();
    }

    /** Settles once an account is signed in: what the stores wait for before they load. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    final Promise<Object> provideBootstrap(final AppComponent session)
    {
        return (Promise) session.getAccountPromise();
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
