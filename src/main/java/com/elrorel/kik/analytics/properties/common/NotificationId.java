/*
 * String property named "notification_id"; this class sets no value, which a builder must supply.
 */
package com.elrorel.kik.analytics.properties.common;

import com.elrorel.kik.analytics.properties.primitives.StringProperty;

public class NotificationId extends StringProperty {
    private NotificationId(boolean required) {
        super("notification_id", required);
    }
}
