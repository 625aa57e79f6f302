/*
 * String property named "request_id"; the required flag is passed in, no value set.
 */
package com.elrorel.kik.analytics.properties.misc;

import com.elrorel.kik.analytics.properties.primitives.StringProperty;

public class RequestId extends StringProperty {
    private RequestId(boolean required) {
        super("request_id", required);
    }
}
