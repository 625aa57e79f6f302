/*
 * Analytics string property "group_id" that reads the current conversation's id when constructed;
 * setValue maps null to MISSING_VALUE, as the default lookup does when the reporter is not ready
 * or no conversation exists.
 */
package com.elrorel.kik.analytics.properties.conference;

import com.elrorel.kik.Conversation;
import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.analytics.properties.primitives.StringProperty;

public class GroupId extends StringProperty {
    private static final String MISSING_VALUE = "-1";

    private GroupId(boolean required) {
        super("group_id", required);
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
            Conversation conversation = VideoAppModule.conversation();
            // The conversation's id is copied as it is; only a missing conversation yields the
            // sentinel here.
            value = (conversation != null ? conversation.id : MISSING_VALUE);
        }
        return value;
    }
}
