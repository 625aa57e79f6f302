/*
 * Network error notice events of a video chat: shown, tapped and dismissed.
 */
package com.elrorel.kik.analytics.group.conference;

import com.elrorel.kik.analytics.BuilderGenerator;
import com.elrorel.kik.analytics.annotations.Properties;
import com.elrorel.kik.analytics.properties.conference.MediaUri;
import com.elrorel.kik.analytics.properties.misc.ServerId;

public enum MediaServerEvents {
    VIDEOCHAT_NETWORKERROR_SHOW("videochat_networkerror_show"),
    VIDEOCHAT_NETWORKERROR_TAP("videochat_networkerror_tap"),
    VIDEOCHAT_NETWORKERROR_DISMISS("videochat_networkerror_dismiss"),
    ;

    private final String mEventName;

    private MediaServerEvents(String eventName) {
        mEventName = eventName;
    }

    public final <T extends Builder> Builder<T> builder() {
        return BuilderGenerator.generate(mEventName, Builder.class);
    }

    /**
     * Declares no setters of its own. ServerId and MediaUri are listed as required properties of
     * every event built here, on top of the inherited group id, conference id and IsMulti setters.
     */
    @Properties({ServerId.class, MediaUri.class})
    public static interface Builder<T extends Builder> extends ConferenceEvents.Builder<T> {

    }
}
