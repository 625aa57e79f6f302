/*
 * Video chat permission prompt events (shown, settings and cancel), each naming the permission
 * type.
 */
package com.elrorel.kik.analytics.group.conference;

import com.elrorel.kik.analytics.BuilderGenerator;
import com.elrorel.kik.analytics.annotations.PropertySetter;
import com.elrorel.kik.analytics.group.IGroupBuilder;
import com.elrorel.kik.analytics.properties.misc.PermissionType;

public enum GroupWithPermissionTypeEvents {
    VIDEOCHAT_PERMISSIONS_SHOW("videochat_permissions_show"),
    VIDEOCHAT_PERMISSIONS_SETTINGS("videochat_permissions_settings"),
    VIDEOCHAT_PERMISSIONS_CANCEL("videochat_permissions_cancel"),
    ;

    private final String mEventName;

    private GroupWithPermissionTypeEvents(String eventName) {
        mEventName = eventName;
    }

    /**
     * All three constants share one Builder interface; only the event name passed to
     * BuilderGenerator differs.
     */
    public final <T extends Builder> Builder<T> builder() {
        return BuilderGenerator.generate(mEventName, Builder.class);
    }

    /**
     * Only the permission type is added to the group builder, and it is required by the
     * annotation's default.
     */
    public static interface Builder<T extends Builder> extends IGroupBuilder<T> {
        @PropertySetter(PermissionType.class)
        T permissionType(String permissionType);
    }
}
