/*
 * Resolves a string id to a String asynchronously, through a Promise.
 */
package kik.core.interfaces;

import com.fenterex.events.Promise;

public interface StringLookup
{
    Promise<String> resolve(String id);
}
