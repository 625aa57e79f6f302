package com.elrorel.kik.analytics;

import com.google.gson.JsonObject;

/**
 * A named analytics event and its JSON body, as handed to the event collector.
 */
public class Event {
    public final String name;
    public final JsonObject json;

    protected Event(final String name, final JsonObject json) {
        this.name = name;
        this.json = json;
    }
}
