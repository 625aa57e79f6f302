/*
 * Analytics integer property "group_members" that defaults to the current conversation's size.
 */
package com.elrorel.kik.analytics.properties.misc;

import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.analytics.properties.primitives.IntegerProperty;

public class GroupMembers extends IntegerProperty {
    private GroupMembers(boolean required) {
        super("group_members", required);
        mValue = getDefaultValue();
    }

    /**
     * Stays null when the reporter is not ready or there is no conversation; a required instance
     * then fails isValid, and getValue throws.
     */
    private static Integer getDefaultValue() {
        Integer value = null;
        if (VideoAppModule.isReporterReady() && (VideoAppModule.conversation() != null)) {
            value = VideoAppModule.conversation().size;
        }
        return value;
    }
}
