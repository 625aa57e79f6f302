/*
 * Builds the "carrier" property as one JSON object with the SIM operator code and name followed by
 * the network operator code and name, each pair read from NetworkingUtils when getValue is called.
 */
package com.elrorel.kik.analytics.properties.carrier;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elrorel.kik.analytics.properties.Property;
import com.elrorel.kik.analytics.properties.PropertyValueMissingException;
import com.elrorel.kik.utils.NetworkingUtils;

public class Carrier extends Property {

    private Carrier(boolean required) {
        super("carrier", required);
    }

    @Override
    public boolean isValid() {
        // Always valid: the value is read fresh on each getValue call and is never missing.
        return true;
    }

    @Override
    public JsonElement getValue() throws PropertyValueMissingException {

        // SIM and network data use different keys, so the order of the two calls changes only the
        // order of keys in the object, not its content.
        JsonObject result = new JsonObject();
        addSimData(result);
        addNetworkData(result);
        return result;
    }

    private static void addNetworkData(JsonObject result) {
        NetworkingUtils.OperatorInfo opInfo = NetworkingUtils.getNetworkOperatorInfo();
        // A null code or name is stored by Gson as JsonNull, so all four keys are always present.
        result.addProperty("network_operator", opInfo.code);
        result.addProperty("network_operator_name", opInfo.name);
    }

    private static void addSimData(JsonObject result) {
        NetworkingUtils.OperatorInfo opInfo = NetworkingUtils.getSimOperatorInfo();
        result.addProperty("sim_operator", opInfo.code);
        result.addProperty("sim_operator_name", opInfo.name);
    }
}
