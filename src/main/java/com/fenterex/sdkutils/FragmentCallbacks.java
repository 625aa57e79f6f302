package com.fenterex.sdkutils;

import android.support.v4.app.Fragment;

import com.fenterex.events.PromiseCallback;

/**
 * Wraps a promise callback for a fragment: its calls run on the main thread, and only while the
 * fragment is still added to its activity.
 */
public final class FragmentCallbacks
{
    private FragmentCallbacks()
    {
    }

    public static <T> PromiseCallback<T> wrap(Fragment fragment, PromiseCallback<T> callback)
    {
        return PromiseCallbacks.wrap(callback, fragment::isAdded);
    }

    public static <T> PromiseCallback<T> bind(Fragment fragment, PromiseCallback<T> callback)
    {
        return wrap(fragment, callback);
    }
}
