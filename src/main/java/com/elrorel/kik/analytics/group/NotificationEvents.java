/*
 * One push notification event for video chat, with a builder made from the event's name.
 */
package com.elrorel.kik.analytics.group;

import com.elrorel.kik.analytics.BuilderGenerator;
import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.properties.common.IsMulti;
import com.elrorel.kik.analytics.properties.common.NotificationId;
import com.elrorel.kik.analytics.properties.conference.GroupId;
import com.elrorel.kik.analytics.properties.misc.Channel;

public enum NotificationEvents {
    PUSHNOTIF_VIDEOCHAT_ACK("pushnotif_videochat_ack"),
    ;

    private final String mEventName;

    private NotificationEvents(String eventName) {
        mEventName = eventName;
    }

    public final <T extends Builder> Builder<T> builder() {
        return BuilderGenerator.generate(mEventName, Builder.class);
    }

    /**
     * Carries the notification id and channel as strings, plus the IsMulti flag and group id that
     * GroupMemberEvents.Builder also declares; each is required by the PropertySetter default.
     */
    public static interface Builder<T extends Builder> extends IGroupBuilder<T> {
        @PropertySetter(NotificationId.class)
        T notificationId(String id);

        @PropertySetter(Channel.class)
        T channel(String channel);

        @PropertySetter(IsMulti.class)
        T isMulti(boolean isMulti);

        @PropertySetter(GroupId.class)
        T groupId(String groupId);
    }
}
