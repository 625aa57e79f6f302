/*
 * Holds a finished analytics event as a name plus JSON body. Instances come only from the private
 * constructor, which BuilderGenerator calls by reflection.
 */
package com.elrorel.kik.analytics;

import com.google.gson.JsonObject;
import com.elrorel.kik.analytics.properties.PropertyValueMissingException;

/**
 * Represents an analytics event that can be reported.
 */
public class AnalyticsEvent extends Event {
    
    private AnalyticsEvent(final String name, final JsonObject json) {
        super(name, json);
    }

    public interface Builder<T extends Builder> {
        public AnalyticsEvent create() throws PropertyValueMissingException;
        public String eventName();
    }

}
