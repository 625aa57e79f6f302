/*
 * Analytics property "image_id" that collects strings into a JSON array, one entry per setValue
 * call.
 */
package com.elrorel.kik.analytics.properties.misc;

import com.elrorel.kik.analytics.properties.primitives.StringArrayProperty;

public class ImageId extends StringArrayProperty {
    private ImageId(boolean required) {
        super("image_id", required);
    }
}
