/*
 * Produces the "timestamp" property by formatting the current time in a fixed US-locale ISO-like
 * pattern with milliseconds and zone offset each time getValue is called, ignoring any stored
 * value.
 */
package com.elrorel.kik.analytics.properties.common;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.elrorel.kik.analytics.properties.primitives.StringProperty;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Timestamp extends StringProperty {

    /**
     * One formatter is shared by every instance, which is why getValue locks on it.
     */
    private static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", java.util.Locale.US);

    private Timestamp(boolean required) {
        super("timestamp", required);
    }

    @Override
    public boolean isValid() {
        // Always valid, since the value is made when it is read.
        return true;
    }

    @Override
    public JsonElement getValue() {
        // SimpleDateFormat is not thread-safe, so the lock keeps concurrent calls from corrupting
        // the shared formatter.
        synchronized (DATE_FORMATTER) {
            return new JsonPrimitive(DATE_FORMATTER.format(new Date()));
        }
    }
}
