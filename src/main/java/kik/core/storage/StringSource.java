/*
 * Yields a string promise, given a function that produces one.
 */
package kik.core.storage;

import com.fenterex.events.Promise;

import rx.functions.Func0;

public interface StringSource
{
    Promise<String> getOrFetchString(Func0<Promise<String>> f);
}
