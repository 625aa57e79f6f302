/*
 * Base for single-value analytics properties: subclasses store one typed mValue and supply
 * setValue and the JSON conversion, while this class decides validity and what getValue does when
 * the value is absent.
 */
package com.elrorel.kik.analytics.properties.primitives;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.elrorel.kik.analytics.properties.Property;
import com.elrorel.kik.analytics.properties.PropertyValueMissingException;

abstract class BaseValueProperty<T> extends Property {
    protected T mValue;

    protected BaseValueProperty(String name, boolean required) {
        super(name, required);
    }

    public abstract void setValue(T value);

    @Override
    public boolean isValid() {
        return !mRequired || (mValue != null);
    }

    @Override
    public JsonElement getValue() throws PropertyValueMissingException {
        // A null value makes a required property throw and an optional one return Java null;
        // getJsonPrimitive is only reached with a non-null mValue.
        JsonPrimitive value = null;
        if (mValue == null) {
            if (mRequired) {
                throw new PropertyValueMissingException(mName);
            }
        } else {
            value = getJsonPrimitive();
        }
        return value;
    }

    protected abstract JsonPrimitive getJsonPrimitive();
}
