/*
 * Abstract base for analytics properties: it holds a name and a required flag, while subclasses
 * decide validity and build the JSON value.
 */
package com.elrorel.kik.analytics.properties;

import com.google.gson.JsonElement;

public abstract class Property {

    protected final String mName;

    protected final boolean mRequired;

    protected Property(String name, boolean required) {
        mName = name;
        mRequired = required;
    }

    public boolean isRequired() {
        return mRequired;
    }

    public String getName() {
        return mName;
    }

    /**
     * Subclasses define validity; several shown ones return true whatever mRequired says.
     */
    public abstract boolean isValid();

    /**
     * May return null for an absent optional value; a missing required value is signalled by
     * PropertyValueMissingException.
     */
    public abstract JsonElement getValue() throws PropertyValueMissingException;

}
