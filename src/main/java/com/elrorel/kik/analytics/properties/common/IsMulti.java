/*
 * Sets the "is_multi" flag from the current conversation when the object is built, falling back to
 * false whenever the reporter isn't ready or there is no conversation.
 */
package com.elrorel.kik.analytics.properties.common;

import com.elrorel.kik.VideoAppModule;
import com.elrorel.kik.analytics.properties.primitives.BooleanProperty;

public class IsMulti extends BooleanProperty {

    private final static Boolean MISSING_VALUE = false;

    private IsMulti(boolean required) {
        super("is_multi", required);
        mValue = getDefaultValue();
    }

    /**
     * The readiness check comes first, so the conversation is only asked for once the reporter is
     * ready.
     */
    private static Boolean getDefaultValue() {
        if (!VideoAppModule.isReporterReady()) {
            return MISSING_VALUE;
        } else {
            return VideoAppModule.conversation() != null ? VideoAppModule.conversation().isMulti()
                    : MISSING_VALUE;
        }
    }

}
