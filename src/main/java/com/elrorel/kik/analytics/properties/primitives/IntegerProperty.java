/*
 * Integer analytics property; setValue(int) boxes its argument and delegates to the object
 * overload, and a non-null stored value is emitted as a JSON number.
 */
package com.elrorel.kik.analytics.properties.primitives;

import com.google.gson.JsonPrimitive;

public class IntegerProperty extends BaseValueProperty<Integer> {
    protected IntegerProperty(String name, boolean required) {
        super(name, required);
    }

    public void setValue(int value) {
        setValue(Integer.valueOf(value));
    }

    @Override
    public void setValue(Integer value) {
        mValue = value;
    }

    @Override
    protected JsonPrimitive getJsonPrimitive() {
        return new JsonPrimitive(mValue.intValue());
    }
}
