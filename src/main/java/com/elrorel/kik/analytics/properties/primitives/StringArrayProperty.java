/*
 * Analytics property that accumulates strings in a JSON array; every setValue call appends instead
 * of replacing, and getValue returns that same array instance each time.
 */
package com.elrorel.kik.analytics.properties.primitives;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.elrorel.kik.analytics.properties.Property;
import com.elrorel.kik.analytics.properties.PropertyValueMissingException;

public class StringArrayProperty extends Property {
    private JsonArray mJsonArray;

    public StringArrayProperty(String name, boolean required) {
        super(name, required);
        mJsonArray = new JsonArray();
    }

    @Override
    public boolean isValid() {
        // An empty array is acceptable, so even a required instance is always valid.
        return true;
    }

    public void setValue(String value) {
        mJsonArray.add(new JsonPrimitive(value));
    }

    @Override
    public JsonElement getValue() throws PropertyValueMissingException {
        return mJsonArray;
    }
}
