/*
 * Analytics string property "media_uri" that defaults to the string form of the active
 * conference's uri, or to MISSING_VALUE when the reporter is not ready or no conference is active;
 * setValue turns null into the same sentinel.
 */
package com.elrorel.kik.analytics.properties.conference;

import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.analytics.properties.primitives.StringProperty;
import com.elrorel.kik.conference.ConferenceManager;

public class MediaUri extends StringProperty {
    private static final String MISSING_VALUE = "-1";

    private MediaUri(boolean required) {
        super("media_uri", required);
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
        } else if (ConferenceManager.hasActiveConference()) {
            value = ConferenceManager.activeConference().uri().toString();
        } else {
            value = MISSING_VALUE;
        }
        return value;
    }
}
