/*
 * Events are built and appended by logUserEvent and drained by takePending. Both hold the same
 * lock, so each event is returned by exactly one take, and the list grows until it is taken.
 */
package com.fenterex.clientmetrics;

import com.fenterex.clientmetrics.model.Clientmetrics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Collects the client's user events as ClientUserEvent records until the metrics upload takes
 * them.
 */
public class MetricsClient
{
    private final List<Clientmetrics.ClientUserEvent> pending = new ArrayList<>();

    public synchronized void logUserEvent(Clientmetrics.ClientUserEventType type, String conversationId, String userId, Map<String, Long> options, long timestamp)
    {
        Clientmetrics.ClientUserEvent.Builder event = Clientmetrics.ClientUserEvent.newBuilder().setType(type).setTimestamp(timestamp);
        // Absent ids and options are left unset on the event rather than passed to the builder.
        if (conversationId != null) {
            event.setConversationId(conversationId);
        }
        if (userId != null) {
            event.setUserId(userId);
        }
        if (options != null) {
            event.putAllOptions(options);
        }
        pending.add(event.build());
    }

    /** The events logged since the last call, oldest first. */
    public synchronized List<Clientmetrics.ClientUserEvent> takePending()
    {
        // The copy is made before the clear, so the caller's list is separate from the buffer. The
        // list is empty when nothing was logged.
        List<Clientmetrics.ClientUserEvent> events = new ArrayList<>(pending);
        pending.clear();
        return events;
    }
}
