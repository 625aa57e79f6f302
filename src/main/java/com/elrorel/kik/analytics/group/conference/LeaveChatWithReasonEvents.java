/*
 * The leave video chat prompt events: shown, stay chosen and leave chosen, each with a reason
 * string.
 */
package com.elrorel.kik.analytics.group.conference;

import com.elrorel.kik.analytics.BuilderGenerator;
import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.group.IGroupBuilder;
import com.elrorel.kik.analytics.properties.misc.Reason;

public enum LeaveChatWithReasonEvents {
    VIDEOCHAT_LEAVECHAT_SHOW("videochat_leavechat_show"),
    VIDEOCHAT_LEAVECHAT_STAY("videochat_leavechat_stay"),
    VIDEOCHAT_LEAVECHAT_LEAVE("videochat_leavechat_leave"),
    ;

    private final String mEventName;

    private LeaveChatWithReasonEvents(String eventName) {
        mEventName = eventName;
    }

    public final <T extends Builder> Builder<T> builder() {
        return BuilderGenerator.generate(mEventName, Builder.class);
    }

    /**
     * Each constant builds its event from its own name; the reason setter is the only one beyond
     * the basic group properties.
     */
    public static interface Builder<T extends Builder> extends IGroupBuilder<T> {
        @PropertySetter(Reason.class)
        T reason(String reason);
    }
}
