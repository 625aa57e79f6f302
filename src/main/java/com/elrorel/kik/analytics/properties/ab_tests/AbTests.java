/*
 * Reports the A/B experiments the user takes part in as an "ab_tests" JSON object of experiment
 * name to string value, read from the proxy that VideoAppModule supplies. The property always
 * calls itself valid and never throws for missing data, even when required.
 */
package com.elrorel.kik.analytics.properties.ab_tests;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.abtests.IAbTestsProxy;
import com.elrorel.kik.abtests.NullAbtestsManagerException;
import com.elrorel.kik.analytics.properties.Property;
import com.elrorel.kik.analytics.properties.PropertyValueMissingException;

import java.util.Map;

public class AbTests extends Property {

    private static final String PROPERTY_LABEL = "ab_tests";

    protected AbTests(boolean required) {
        super(PROPERTY_LABEL, required);
    }

    @Override
    public boolean isValid() {
        // Always valid, because any missing data is handled inside getValue.
        return true;
    }

    @Override
    public JsonElement getValue() throws PropertyValueMissingException {
        // Three outcomes: with no proxy the result is null; with a proxy that returns no map it is
        // an empty object; otherwise it has one entry per experiment.
        JsonObject result = null;
        IAbTestsProxy proxy = VideoAppModule.abTestProxy();
        if (proxy != null) {
            Map<String, String> tests = proxy.getAllParticipatingExperiments();
            result = new JsonObject();
            if (tests != null) {
                for (String key : tests.keySet()) {
                    Object value = tests.get(key);
                    // Null values become the literal string "null", so every key still shows up in
                    // the output.
                    result.addProperty(key, value == null ? "null" : value.toString());
                }
            }
        } else {
            // A missing proxy is logged to Crashlytics instead of being thrown, so the event is
            // still built, with a null ab_tests value.
            final NullAbtestsManagerException exception = new NullAbtestsManagerException(
                    "could not find an instance of IAbTestsProxy");
            VideoAppModule.logExceptionToCrashlytics(exception);
        }
        return result;
    }
}
