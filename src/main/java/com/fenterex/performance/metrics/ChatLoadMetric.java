/*
 * Measures named phases of one chat load: startTimer stamps a start time per name and stopTimer
 * turns it into a duration. Both use the elapsed-realtime clock, which changes to the wall clock
 * do not move.
 */
package com.fenterex.performance.metrics;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

import kik.core.datatypes.Contact;
import kik.core.datatypes.MessageList;

/**
 * Timing of one chat load: named timers started with startTimer and stopped with stopTimer,
 * beside what was opened and from where.
 */
public final class ChatLoadMetric
{
    private final Contact contact;
    private final MessageList conversation;
    private final boolean signedIn;
    private final String source;
    private final long createdAt;
    private final Map<String, Long> started = new LinkedHashMap<>();
    /**
     * Insertion order keeps durations in the order each name was first stopped.
     */
    private final Map<String, Long> durations = new LinkedHashMap<>();

    public ChatLoadMetric(Contact contact, MessageList conversation, boolean signedIn, String source, long createdAt)
    {
        this.contact = contact;
        this.conversation = conversation;
        this.signedIn = signedIn;
        this.source = source;
        this.createdAt = createdAt;
    }

    public void startTimer(String name)
    {
        // Starting a name again before stopping it replaces its start time.
        started.put(name, SystemClock.elapsedRealtime());
    }

    /** Records the time since startTimer(name); a timer never started records nothing. */
    public void stopTimer(String name)
    {
        // Removing the start means a second stop records nothing; a timer started at 1000 ms and
        // stopped at 1350 ms records 350.
        Long start = started.remove(name);
        if (start != null) {
            durations.put(name, SystemClock.elapsedRealtime() - start);
        }
    }

    public Map<String, Long> getDurations()
    {
        // The map itself, not a copy, so later stops show up in it.
        return durations;
    }

    public String getSource()
    {
        return source;
    }

    public boolean isSignedIn()
    {
        return signedIn;
    }

    public long getCreatedAt()
    {
        return createdAt;
    }

    public MessageList getConversation()
    {
        return conversation;
    }

    public Contact getContact()
    {
        return contact;
    }
}
