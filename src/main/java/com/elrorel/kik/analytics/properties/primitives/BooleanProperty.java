/*
 * Boolean analytics property; the primitive setValue overload boxes its argument and delegates,
 * and getJsonPrimitive unboxes the stored value into a JSON boolean.
 */
package com.elrorel.kik.analytics.properties.primitives;

import com.google.gson.JsonPrimitive;

public class BooleanProperty extends BaseValueProperty<Boolean> {
    protected BooleanProperty(String name, boolean required) {
        super(name, required);
    }

    public void setValue(boolean value) {
        setValue(Boolean.valueOf(value));
    }

    @Override
    public void setValue(Boolean value) {
        mValue = value;
    }

    @Override
    protected JsonPrimitive getJsonPrimitive() {
        return new JsonPrimitive(mValue.booleanValue());
    }
}
