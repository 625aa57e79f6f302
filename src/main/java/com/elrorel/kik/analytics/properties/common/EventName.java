package com.elrorel.kik.analytics.properties.common;

import com.elrorel.kik.analytics.properties.primitives.StringProperty;

/**
 * The event's own name, put into the payload by BuilderGenerator.
 */
public class EventName extends StringProperty {
    private EventName(String eventName) {
        super("event_name", true);
        mValue = eventName;
    }
}
