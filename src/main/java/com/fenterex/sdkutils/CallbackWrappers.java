package com.fenterex.sdkutils;

import com.fenterex.events.PromiseCallback;

/** PromiseCallbacks.wrap under the name some callers use: the callback's calls run on the main thread. */
public final class CallbackWrappers
{
    private CallbackWrappers()
    {
    }

    public static <T> PromiseCallback<T> wrap(PromiseCallback<T> callback)
    {
        return PromiseCallbacks.wrap(callback);
    }
}
