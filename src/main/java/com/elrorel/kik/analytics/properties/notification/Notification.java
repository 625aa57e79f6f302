/*
 * Analytics property "notification" that holds an id, a type and a title, set together by
 * setValues and emitted as one JSON object by getValue.
 */
package com.elrorel.kik.analytics.properties.notification;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elrorel.kik.analytics.properties.Property;
import com.elrorel.kik.analytics.properties.PropertyValueMissingException;

public class Notification extends Property {
    private String mType;
    private String mId;
    private String mTitle;

    private Notification(boolean required) {
        super("notification", required);
    }

    @Override
    public boolean isValid() {
        // A required instance is valid only once all three fields are non-null; an optional one is
        // always valid.
        return !mRequired || ((mId != null) && (mType != null) && (mTitle != null));
    }

    @Override
    public JsonElement getValue() throws PropertyValueMissingException {
        JsonObject notification = new JsonObject();
        notification.addProperty("id", mId);
        notification.addProperty("type", mType);
        notification.addProperty("title", mTitle);
        return notification;
    }

    public void setValues(String id, String type, String title) {
        mId = id;
        mType = type;
        mTitle = title;
    }
}
