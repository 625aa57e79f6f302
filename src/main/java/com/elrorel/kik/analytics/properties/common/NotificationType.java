/*
 * String property named "notification_type"; whether it is required is passed in, and no value is
 * set here.
 */
package com.elrorel.kik.analytics.properties.common;

import com.elrorel.kik.analytics.properties.primitives.StringProperty;

public class NotificationType extends StringProperty {
    private NotificationType(boolean required) {
        super("notification_type", required);
    }
}
