/*
 * The rate-call button tap at the end of a call, reporting the rating as an integer.
 */
package com.elrorel.kik.analytics.group.conference;

import com.elrorel.kik.analytics.BuilderGenerator;
import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.properties.misc.RateCall;

public enum RateConferenceEvents {
    CALLENDED_RATECALL_BTNRATE_TAP("callended_ratecall_btnrate_tap"),
    ;

    private final String mEventName;

    private RateConferenceEvents(String eventName) {
        mEventName = eventName;
    }

    public final <T extends Builder> Builder<T> builder() {
        return BuilderGenerator.generate(mEventName, Builder.class);
    }

    /**
     * Adds a required rating setter to the group id, conference id and IsMulti setters of the
     * ConferenceEvents builder.
     */
    public static interface Builder<T extends Builder> extends ConferenceEvents.Builder<T> {
        @PropertySetter(RateCall.class)
        T rateCall(int rating);
    }
}
