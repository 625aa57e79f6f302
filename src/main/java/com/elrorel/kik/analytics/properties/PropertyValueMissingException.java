package com.elrorel.kik.analytics.properties;

/**
 * Thrown when a required property of an event has no value.
 */
public class PropertyValueMissingException extends Exception {
    public PropertyValueMissingException(String propertyName) {
        super("missing value for property: " + propertyName);
    }
}
