package kik.core.net;

import java.util.UUID;

/**
 * Hands out the ids that stanzas and messages are sent under: each call gives a new one.
 */
public final class SessionIdProvider {
    private SessionIdProvider() {
    }

    public static String nextId() {
        return UUID.randomUUID().toString();
    }

    public static String getSessionId() {
        return nextId();
    }
}
