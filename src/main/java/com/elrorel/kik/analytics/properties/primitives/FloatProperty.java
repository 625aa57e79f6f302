/*
 * Float analytics property; setValue(float) boxes its argument and delegates to the object
 * overload, and a non-null stored value is emitted as a JSON number.
 */
package com.elrorel.kik.analytics.properties.primitives;

import com.google.gson.JsonPrimitive;

public class FloatProperty extends BaseValueProperty<Float> {
    public FloatProperty(String name, boolean required) {
        super(name, required);
    }

    public void setValue(float value) {
        setValue(Float.valueOf(value));
    }

    @Override
    public void setValue(Float value) {
        mValue = value;
    }

    @Override
    protected JsonPrimitive getJsonPrimitive() {
        return new JsonPrimitive(mValue.floatValue());
    }
}
