/*
 * Analytics property "device" that builds a fresh JSON object on each getValue call from the local
 * participant's device id and the IMEI and model reported by DeviceUtils; it keeps no state of its
 * own, so isValid is always true and nothing has to be set beforehand.
 */
package com.elrorel.kik.analytics.properties.device;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.analytics.properties.Property;
import com.elrorel.kik.analytics.properties.PropertyValueMissingException;
import com.elrorel.kik.utils.DeviceUtils;

public class Device extends Property {
    private Device(boolean required) {
        super("device", required);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public JsonElement getValue() throws PropertyValueMissingException {
        JsonObject device = new JsonObject();
        device.addProperty("id", VideoAppModule.localParticipant().uri().deviceId);
        device.addProperty("imei", DeviceUtils.getImei());
        device.addProperty("model", DeviceUtils.getModel());
        return device;
    }
}
