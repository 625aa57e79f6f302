/*
 * The video chat profile tap event, reporting the group's members plus a request id.
 */
package com.elrorel.kik.analytics.group.conference;

import com.elrorel.kik.analytics.BuilderGenerator;
import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.group.GroupMemberEvents;
import com.elrorel.kik.analytics.properties.misc.RequestId;

public enum GroupRequestMembersEvent {
    VIDEOCHAT_PROFILETAP_TAP("videochat_profiletap_tap"),
    ;

    private final String mEventName;

    private GroupRequestMembersEvent(String eventName) {
        mEventName = eventName;
    }

    public final <T extends Builder> Builder<T> builder() {
        return BuilderGenerator.generate(mEventName, Builder.class);
    }

    /**
     * Extends GroupMemberEvents.Builder, so it also has the member count, IsMulti and group id
     * setters; the request id is required by default.
     */
    public static interface Builder<T extends Builder> extends GroupMemberEvents.Builder<T> {
        @PropertySetter(RequestId.class)
        T requestId(String requestId);
    }
}
