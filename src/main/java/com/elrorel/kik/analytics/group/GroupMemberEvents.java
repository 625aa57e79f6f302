/*
 * Tooltip, hint and video chat profile tap events that report a group: its member count, an
 * IsMulti flag and its id. builder() hands BuilderGenerator the event's name and the Builder
 * interface.
 */
package com.elrorel.kik.analytics.group;

import com.elrorel.kik.analytics.BuilderGenerator;
import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.properties.common.IsMulti;
import com.elrorel.kik.analytics.properties.conference.GroupId;
import com.elrorel.kik.analytics.properties.misc.GroupMembers;

public enum GroupMemberEvents {
    TOOLTIP_VIDEO_TOGGLE_SHOW("tooltip_video_toggle_show"),
    TOOLTIP_TEXT_INPUT_SHOW("tooltip_text_input_show"),
    HINT_CHAT_LIVE_TOGGLE_SHOW("hint_chat_live_toggle_show"),
    HINT_HOMESCREEN_LIVECHAT_SHOW("hint_homescreen_livechat_show"),
    VIDEOCHAT_PROFILETAP_SHOW("videochat_profiletap_show"),
    VIDEOCHAT_PROFILETAP_CANCEL("videochat_profiletap_cancel"),
    ;

    private final String mEventName;

    private GroupMemberEvents(String eventName) {
        mEventName = eventName;
    }

    public final <T extends Builder> Builder<T> builder() {
        return BuilderGenerator.generate(mEventName, Builder.class);
    }

    /**
     * Extended by two builders in the conference package, which add a request id or a state; all
     * three setters here are required by default.
     */
    public static interface Builder<T extends Builder> extends IGroupBuilder<T> {
        @PropertySetter(GroupMembers.class)
        T groupMembers(int members);

        @PropertySetter(IsMulti.class)
        T isMulti(boolean isMulti);

        @PropertySetter(GroupId.class)
        T groupId(String groupId);
    }
}
