/*
 * One video chat button tap event, reporting its group's members together with a state string.
 */
package com.elrorel.kik.analytics.group.conference;

import com.elrorel.kik.analytics.BuilderGenerator;
import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.group.GroupMemberEvents;
import com.elrorel.kik.analytics.properties.misc.State;

public enum GroupRequestMembersWithStateEvent {
    VIDEOCHAT_BTNTON_TAP("videochat_btnton_tap"),
    ;

    private final String mEventName;

    private GroupRequestMembersWithStateEvent(String eventName) {
        mEventName = eventName;
    }

    public final <T extends Builder> Builder<T> builder() {
        return BuilderGenerator.generate(mEventName, Builder.class);
    }

    /**
     * Inherits the member count, IsMulti and group id setters from GroupMemberEvents.Builder and
     * adds a required state.
     */
    public static interface Builder<T extends Builder> extends GroupMemberEvents.Builder<T> {
        @PropertySetter(State.class)
        T state(String state);
    }
}
