/*
 * Sets "user_id" to the local participant's client id when the object is built, and only if the
 * reporter is ready.
 */
package com.elrorel.kik.analytics.properties.common;

import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.analytics.properties.primitives.StringProperty;

public class UserId extends StringProperty {

    private UserId(boolean required) {
        super("user_id", required);
        if (VideoAppModule.isReporterReady()) {
            mValue = VideoAppModule.localParticipant().clientId();
        }
    }

}
