/*
 * Analytics string property "conference_id" that fills itself at construction from the active
 * conference id; both the lookup and setValue turn null into MISSING_VALUE, so mValue is never
 * null and getValue never throws.
 */
package com.elrorel.kik.analytics.properties.conference;

import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.analytics.properties.primitives.StringProperty;
import com.elrorel.kik.conference.ConferenceManager;

public class ConferenceId extends StringProperty {
    private static final String MISSING_VALUE = "-1";

    private ConferenceId(boolean required) {
        super("conference_id", required);
        mValue = getDefaultValue();
    }

    @Override
    public void setValue(String value) {
        mValue = (value == null ? MISSING_VALUE : value);
    }

    /**
     * Falls back to MISSING_VALUE both when the reporter is not ready and when no conference id is
     * active.
     */
    private static String getDefaultValue() {
        String value;
        if (!VideoAppModule.isReporterReady()) {
            value = MISSING_VALUE;
        } else {
            value = ConferenceManager.activeConferenceId();
            if (value == null) {
                value = MISSING_VALUE;
            }
        }
        return value;
    }
}
