/*
 * Analytics property whose value implements EnumStringValue; it is serialized as the string
 * returned by analyticsName, so the JSON carries that name and not the Java object itself.
 */
package com.elrorel.kik.analytics.properties.primitives;

import com.google.gson.JsonPrimitive;

public abstract class EnumStringProperty<T extends EnumStringProperty.EnumStringValue> extends BaseValueProperty<T> {
    protected EnumStringProperty(String name, boolean required) {
        super(name, required);
    }

    @Override
    public void setValue(T value) {
        mValue = value;
    }

    @Override
    protected JsonPrimitive getJsonPrimitive() {
        return new JsonPrimitive(mValue.analyticsName());
    }

    public interface EnumStringValue {
        public String analyticsName();
    }
}
