/*
 * Analytics property "video_id" that appends each string given to setValue to a JSON array of ids.
 */
package com.elrorel.kik.analytics.properties.misc;

import com.elrorel.kik.analytics.properties.primitives.StringArrayProperty;

public class VideoId extends StringArrayProperty {
    private VideoId(boolean required) {
        super("video_id", required);
    }
}
