/*
 * Analytics string property sent as "media_server", whose default is the fqdn of the current
 * conference info's uri; setValue and the default lookup both fall back to MISSING_VALUE for null.
 */
package com.elrorel.kik.analytics.properties.misc;

import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.analytics.properties.primitives.StringProperty;
import com.elrorel.kik.conference.ConferenceManager;

public class ServerId extends StringProperty {
    private static final String MISSING_VALUE = "-1";

    private ServerId(boolean required) {
        super("media_server", required);
        mValue = getDefaultValue();
    }

    @Override
    public void setValue(String value) {
        mValue = (value == null ? MISSING_VALUE : value);
    }

    private static String getDefaultValue() {
        String value;
        if (!VideoAppModule.isReporterReady()) {
            value = MISSING_VALUE;
        } else {
            // Both currentInfo() and its uri are null-checked before fqdn is read; either one
            // being null, or the reporter not being ready, yields the sentinel.
            if ((ConferenceManager.currentInfo() != null) && (ConferenceManager.currentInfo().uri != null)) {
                value = ConferenceManager.currentInfo().uri.fqdn;
            } else {
                value = MISSING_VALUE;
            }
        }
        return value;
    }
}
