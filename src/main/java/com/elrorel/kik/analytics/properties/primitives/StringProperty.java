/*
 * String analytics property that stores values as given, null included, and emits the stored text
 * as a JSON string when it is non-null.
 */
package com.elrorel.kik.analytics.properties.primitives;

import com.google.gson.JsonPrimitive;

public class StringProperty extends BaseValueProperty<String> {
    protected StringProperty(String name, boolean required) {
        super(name, required);
    }

    @Override
    public void setValue(String value) {
        mValue = value;
    }

    @Override
    protected JsonPrimitive getJsonPrimitive() {
        return new JsonPrimitive(mValue);
    }
}
