/*
 * Rate-call prompt and removed-from-group events of a video conference, each reporting its group
 * id, conference id and IsMulti flag through the builder.
 */
package com.elrorel.kik.analytics.group.conference;

import com.elrorel.kik.analytics.BuilderGenerator;
import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.group.IGroupBuilder;
import com.elrorel.kik.analytics.properties.common.IsMulti;
import com.elrorel.kik.analytics.properties.conference.ConferenceId;
import com.elrorel.kik.analytics.properties.conference.GroupId;

public enum ConferenceEvents {
    CALLENDED_RATECALL_SHOW("callended_ratecall_show"),
    CALLENDED_RATECALL_BTNCLOSE_TAP("callended_ratecall_btnclose_tap"),
    VIDEOCHAT_REMOVEDFROMGROUP_SHOW("videochat_removedfromgroup_show"),
    VIDEOCHAT_REMOVEDFROMGROUP_TAP("videochat_removedfromgroup_tap"),
    ;

    private final String mEventName;

    private ConferenceEvents(String eventName) {
        mEventName = eventName;
    }

    /**
     * The builder is made for this constant's event name; all four constants share the same
     * Builder interface.
     */
    public final <T extends Builder> Builder<T> builder() {
        return BuilderGenerator.generate(mEventName, Builder.class);
    }

    /**
     * Base of the MediaServerEvents and RateConferenceEvents builders, which inherit these three
     * setters, each required by the PropertySetter default.
     */
    public static interface Builder<T extends Builder> extends IGroupBuilder<T> {
        @PropertySetter(GroupId.class)
        T groupId(String groupId);

        @PropertySetter(ConferenceId.class)
        T conferenceId(String conferenceId);

        @PropertySetter(IsMulti.class)
        T isMulti(boolean isMulti);
    }
}
