/*
 * Boolean property named "is_video"; the required flag is passed in, no value set.
 */
package com.elrorel.kik.analytics.properties.misc;

import com.elrorel.kik.analytics.properties.primitives.BooleanProperty;

public class IsVideo extends BooleanProperty {
    private IsVideo(boolean required) {
        super("is_video", required);
    }
}
