package com.fenterex.sdkutils;

import android.os.Handler;
import android.os.Looper;

import com.fenterex.events.PromiseCallback;

import java.util.function.BooleanSupplier;

/**
 * Wraps a promise callback so that its calls run on the main thread, in the order the promise
 * made them; a call made on the main thread runs at once.
 */
public final class PromiseCallbacks
{
    private static final Handler main = new Handler(Looper.getMainLooper());

    private PromiseCallbacks()
    {
    }

    static void onMain(Runnable call)
    {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            call.run();
        }
        else {
            main.post(call);
        }
    }

    /** Like wrap, but a call is dropped while whenLive says no. */
    static <T> PromiseCallback<T> wrap(final PromiseCallback<T> callback, final BooleanSupplier whenLive)
    {
        return new PromiseCallback<T>() {
            private void run(Runnable call)
            {
                onMain(() -> {
                    if (whenLive == null || whenLive.getAsBoolean()) {
                        call.run();
                    }
                });
            }

            @Override
            public void succeeded(T result)
            {
                run(() -> callback.succeeded(result));
            }

            @Override
            public void failed(Throwable error)
            {
                run(() -> callback.failed(error));
            }

            @Override
            public void cancelled()
            {
                run(callback::cancelled);
            }

            @Override
            public void done()
            {
                run(callback::done);
            }
        };
    }

    public static <T> PromiseCallback<T> wrap(PromiseCallback<T> callback)
    {
        return wrap(callback, null);
    }
}
