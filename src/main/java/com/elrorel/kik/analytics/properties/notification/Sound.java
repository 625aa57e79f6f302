/*
 * Analytics string property "sound" that starts as "default" and keeps that value until setValue
 * replaces it, null included.
 */
package com.elrorel.kik.analytics.properties.notification;

import com.elrorel.kik.analytics.properties.primitives.StringProperty;

public class Sound extends StringProperty {
    private static final String DEFAULT_VALUE = "default";

    private Sound(boolean required) {
        super("sound", required);
        mValue = DEFAULT_VALUE;
    }
}
