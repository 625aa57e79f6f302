/*
 * Analytics property "os" that builds a JSON object on each getValue call, with type always
 * "android" and version taken from Build.VERSION.RELEASE; it needs no input, so isValid always
 * returns true.
 */
package com.elrorel.kik.analytics.properties.os;

import android.os.Build;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elrorel.kik.analytics.properties.Property;
import com.elrorel.kik.analytics.properties.PropertyValueMissingException;

public class Os extends Property {
    private Os(boolean required) {
        super("os", required);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public JsonElement getValue() throws PropertyValueMissingException {
        JsonObject os = new JsonObject();
        os.addProperty("type", "android");
        os.addProperty("version", Build.VERSION.RELEASE);
        return os;
    }
}
